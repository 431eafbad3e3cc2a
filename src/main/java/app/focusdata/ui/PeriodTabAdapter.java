/*
 * Builds one tab per Period entry and reports taps to onTabClick as the tab's position. The first
 * tab starts checked, and building it also calls onTabClick with 0. So the period at position 0 is
 * reported each time that tab is built, with no tap.
 */
package app.focusdata.ui;

import android.content.Context;

import app.image.view.ItemSource;
import app.image.view.Tab;

import b1.Unit;
import b1.t.b.Function0;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

public final class PeriodTabAdapter extends ItemSource {
    public final Context context;
    public final Function1<Integer, Unit> onTabClick;

    @Override
    public Tab itemAt(final int position) {
        Period period = Period.values()[position];
        boolean checked = position == 0;
        if(checked) onTabClick.j(position);
        String title = context.getString(period.stringRes);
        Intrinsics.d(title, "context.getString(stringRes)");

        // Captures the final position parameter, so each tab reports its own index; the YEAR tab
        // passes 2.
        class TabClickAction extends Lambda implements Function0 {
            TabClickAction() {
                super(0);
            }

            @Override
            public Object a() {
                onTabClick.j(position);
                return Unit.a;
            }
        }

        return new Tab(title, checked, new TabClickAction());
    }

    @Override
    public int count() {
        return Period.values().length;
    }

    public PeriodTabAdapter(Context context,
                            Function1<? super Integer, Unit> onTabClick) {
        super();
        Intrinsics.e(context, "context");
        Intrinsics.e(onTabClick, "onTabClick");

        this.context = context;
        this.onTabClick = (Function1<Integer, Unit>) onTabClick;
    }
}
