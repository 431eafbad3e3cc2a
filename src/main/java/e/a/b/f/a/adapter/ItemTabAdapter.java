/*
 * Supplies one Tab per training category for a tab strip. Each tab shows the category label, is
 * marked selected when its position equals selectedIndex, and on click passes its position to
 * onTabClickListener.
 */
package e.a.b.f.a.adapter;

import app.image.view.ItemSource;
import app.image.view.Tab;
import app.training.data.model.TrainingCategoryModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class ItemTabAdapter extends ItemSource {
    public final List<TrainingCategoryModel> items;
    public final int selectedIndex;
    public final Function1<Integer, Unit> onTabClickListener;

    @Override
    public Tab itemAt(final int position) {
        // position is final, so each click action keeps its own tab's index; a selectedIndex
        // outside the list, such as -1, leaves every tab unselected.
        return new Tab(this.items.get(position).label, position == this.selectedIndex, new b1.t.b.a() {
            public Object invoke() {
                onTabClickListener.invoke(position);
                return Unit.INSTANCE;
            }
        });
    }

    public ItemTabAdapter(List<TrainingCategoryModel> data, int selectedIndex, Function1<? super Integer, Unit> onTabClickListener) {
        super();
        this.items = data;
        this.selectedIndex = selectedIndex;
        this.onTabClickListener = (Function1<Integer, Unit>) onTabClickListener;
    }

    @Override
    public int count() {
        return this.items.size();
    }
}
