/*
 * A zero-argument function that resolves a LiveClassSharedPreferences from the Koin container
 * reached through the given ComponentCallbacks, passing along the stored qualifier and parameters.
 * StudentProbeLiveClassService wraps it in a Lazy, so the lookup happens on the first getValue
 * rather than at construction.
 */
package tech.velvivan.jalrivia.classdata.data.service;

import android.content.ComponentCallbacks;

import app.core.course.classdata.data.LiveClassSharedPreferences;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import v.x.v_2;

public final class LazyProvider extends Lambda implements Function0 {
  public final ComponentCallbacks componentCallbacks;
  public final b0.c.c.k.a qualifier;
  public final Function0 parameters;

  @Override
  public final Object invoke() {
    ComponentCallbacks componentCallbacks = this.componentCallbacks;
    b0.c.c.k.a qualifier = this.qualifier;
    Function0 parameters = this.parameters;
    return v_2.a(componentCallbacks).b.a(Reflection.getOrCreateKotlinClass(LiveClassSharedPreferences.class), qualifier, parameters);
  }

  public LazyProvider(ComponentCallbacks componentCallbacks, b0.c.c.k.a qualifier, Function0 parameters) {
    // Arity 0 matches Function0.
    super(0);
    this.componentCallbacks = componentCallbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }
}
