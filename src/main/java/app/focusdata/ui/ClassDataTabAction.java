/*
 * Runs when a class-data tab is tapped and forwards that tab's tabId to the adapter's onTabClick.
 * A null onTabClick makes the tap do nothing; Unit.INSTANCE is returned either way as the
 * Function0 result.
 */
package app.focusdata.ui;

import kotlin.Unit;
import b1.t.b.Function0;
import kotlin.jvm.functions.Function1;
import b1.t.c.Lambda;

public final class ClassDataTabAction extends Lambda implements Function0 {
    public final ClassDataTabAdapter.ClassDataTab tab;
    public final ClassDataTabAdapter adapter;

    @Override
    public Object a() {
        Function1<Integer, Unit> onTabClick = adapter.onTabClick;
        if (onTabClick != null) {
            onTabClick.invoke(this.tab.tabId);
        }
        return Unit.INSTANCE;
    }

    public ClassDataTabAction(ClassDataTabAdapter.ClassDataTab tab,
                              ClassDataTabAdapter adapter, int position) {
        super(0);
        this.tab = tab;
        this.adapter = adapter;
    }
}
