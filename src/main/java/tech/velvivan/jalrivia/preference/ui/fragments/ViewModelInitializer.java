/*
 * Function object that, when invoked, passes its stored owner, qualifier and parameters, together
 * with PreferenceViewModel's class reference, to v_2.a and returns the result. PreferenceFragment
 * builds it with itself as owner and null for the other two.
 */
package tech.velvivan.jalrivia.preference.ui.fragments;

import tech.velvivan.jalrivia.preference.viewmodels.PreferenceViewModel;

import v.o.n;
import v.x.v_2;

import y.o.b.a;
import y.o.c.j;
import y.o.c.r;

public final class ViewModelInitializer extends j implements a {
  public final n owner;
  public final b0.c.c.k.a qualifier;
  public final a parameters;

  @Override
  public Object invoke() {
    n owner = this.owner;
    b0.c.c.k.a qualifier = this.qualifier;
    a parameters = this.parameters;
    return v_2.a(owner, r.a(PreferenceViewModel.class), qualifier, parameters);
  }

  public ViewModelInitializer(n owner, b0.c.c.k.a qualifier, a parameters) {
    super(0);
    this.owner = owner;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }
}
