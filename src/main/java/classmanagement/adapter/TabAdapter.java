/*
 * Supplies one tab per ClassListType to the tab view's item source. Each tab takes its title from
 * the type's label string. Its action, a TabSelectAction, hands the type back through onTabClick.
 */
package classmanagement.adapter;

import android.content.Context;

import app.image.view.ItemSource;
import app.image.view.Tab;
import app.classmanagement.model.ClassListType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class TabAdapter extends ItemSource {
  @NotNull
  public final ClassListType[] tabs;
  /**
   * The constructor cast only narrows the declared parameter type. The callback is invoked only
   * from TabSelectAction, and always with a ClassListType.
   */
  public final Function1<ClassListType, Unit> onTabClick;
  public final Context context;

  @Override
  @NotNull
  public Tab itemAt(int position) {
    // position must be below count(), or this array access throws.
    ClassListType tab = tabs[position];
    String title = context.getString(tab.labelResId);
    // the first tab starts selected
    return new Tab(title, position == 0, new TabSelectAction(tab, this, position));
  }

  @SuppressWarnings("unchecked")
  public TabAdapter(@NotNull Context context, @NotNull ClassListType[] data,
      @NotNull Function1<? super ClassListType, Unit> onTabClickListener) {
    super();
    this.context = context;
    this.tabs = data;
    this.onTabClick = (Function1<ClassListType, Unit>) onTabClickListener;
  }

  @Override
  public int count() {
    return this.tabs.length;
  }
}
