package app.focusdata.ui;

import b1.Unit;
import b1.t.b.Function0;
import b1.t.b.Function1;
import b1.t.c.Lambda;

/**
 * Click action for one class-data tab.
 */
public final class ClassDataTabAction extends Lambda implements Function0 {
    public final ClassDataTabAdapter.ClassDataTab tab;
    public final ClassDataTabAdapter adapter;

    @Override
    public Object a() {
        Function1<Integer, Unit> onTabClick = adapter.onTabClick;
        // The adapter stores onTabClick without a check, so it may be null, and the click then
        // does nothing.
        if (onTabClick != null) {
            onTabClick.j(this.tab.tabId);
        }
        return Unit.a;
    }

    public ClassDataTabAction(ClassDataTabAdapter.ClassDataTab tab,
                              ClassDataTabAdapter adapter, int position) {
        super(0);
        this.tab = tab;
        this.adapter = adapter;
    }
}
