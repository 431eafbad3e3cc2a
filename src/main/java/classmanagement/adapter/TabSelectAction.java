/*
 * A no-argument action bound to one tab. Invoking it passes the tab's ClassListType to the owning
 * TabAdapter's onTabClick, then returns Unit.
 */
package classmanagement.adapter;

import app.classmanagement.model.ClassListType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabSelectAction extends Lambda implements b1.t.b.a {
  public final ClassListType tab;
  public final TabAdapter owner;

  public TabSelectAction(ClassListType tab, TabAdapter owner, int position) {
    super(0);
    this.tab = tab;
    this.owner = owner;
  }

  @Override
  public Object invoke() {
    owner.onTabClick.invoke(tab);
    return Unit.INSTANCE;
  }
}
