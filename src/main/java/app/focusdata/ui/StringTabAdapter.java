/*
 * Builds one tab per string in tabTitles and reports taps to onTabClick by position. The first tab
 * starts checked, and building it also calls onTabClick with 0. An empty list gives no tabs, so
 * that callback never fires.
 */
package app.focusdata.ui;

import app.image.view.ItemSource;
import app.image.view.Tab;

import b1.Unit;
import b1.t.b.Function0;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import java.util.List;

public final class StringTabAdapter extends ItemSource {

    public final List<String> tabTitles;
    public final Function1<Integer, Unit> onTabClick;

    @Override
    public Tab itemAt(final int position) {
        // tabTitles is read on each call, not copied, so count and titles follow later changes to
        // the list.
        String title = tabTitles.get(position);
        boolean checked = position == 0;
        if(checked) onTabClick.j(position);

        class TabClickAction extends Lambda implements Function0 {
            TabClickAction() {
                super(0);
            }

            @Override
            public Object a() {
                // position is the final parameter captured by this local class; the third title
                // reports 2.
                onTabClick.j(position);
                return Unit.a;
            }
        }

        return new Tab(title, checked, new TabClickAction());
    }

    @Override
    public int count() {
        return tabTitles.size();
    }

    public StringTabAdapter(List<String> data, Function1<? super Integer, Unit> onTabClick) {
        super();
        Intrinsics.e(data, "data");
        Intrinsics.e(onTabClick, "onTabClick");

        this.tabTitles = data;
        this.onTabClick = (Function1<Integer, Unit>) onTabClick;
    }
}
