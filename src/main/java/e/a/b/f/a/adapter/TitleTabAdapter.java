/*
 * Supplies one Tab per plain string title, marking the tab at selectedIndex as selected and
 * reporting taps through onTabClickListener with the tapped position.
 */
package e.a.b.f.a.adapter;

import app.image.view.ItemSource;
import app.image.view.Tab;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class TitleTabAdapter extends ItemSource {
    public final List<String> titles;
    public final int selectedIndex;
    public final Function1<Integer, Unit> onTabClickListener;

    public TitleTabAdapter(List<String> data, int selectedIndex, Function1<? super Integer, Unit> onTabClickListener) {
        super();
        this.titles = data;
        this.selectedIndex = selectedIndex;
        this.onTabClickListener = (Function1<Integer, Unit>) onTabClickListener;
    }

    @Override
    public int count() {
        return this.titles.size();
    }

    @Override
    public Tab itemAt(final int position) {
        // Each call builds a new Tab, and the final position is captured so each click action
        // reports its own index rather than that of the last tab built.
        return new Tab(this.titles.get(position), position == this.selectedIndex, new b1.t.b.a() {
            public Object invoke() {
                onTabClickListener.invoke(position);
                return Unit.INSTANCE;
            }
        });
    }
}
