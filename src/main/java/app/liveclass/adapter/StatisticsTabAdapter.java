/*
 * Supplies the tabs of a statistics tab strip from a list of GroupCourseModel, one Tab per
 * element, labelled with that element's label. Each Tab carries a click callback that passes the
 * element's category to onTabClickListener.
 */
package app.liveclass.adapter;

import app.data.model.GroupCourseModel;
import app.image.view.ItemSource;
import app.image.view.Tab;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StatisticsTabAdapter extends ItemSource {
    public final Function1<Integer, Unit> onTabClickListener;
    public final List<GroupCourseModel> tabs;

    @SuppressWarnings("unchecked")
    public StatisticsTabAdapter(final List<GroupCourseModel> list, final Function1<? super Integer, Unit> onTabClickListener) {
        super();
        this.tabs = list;
        this.onTabClickListener = (Function1<Integer, Unit>) onTabClickListener;
    }

    @Override
    public int count() {
        return this.tabs.size();
    }

    @Override
    public Tab itemAt(final int index) {
        final GroupCourseModel groupCourseModel = this.tabs.get(index);
        final boolean isFirst = index == 0;
        // The first tab starts selected, so its listener fires right away
        if (isFirst) {
            // This runs on every itemAt(0) call, so the listener receives the first category once
            // for each request of that tab, not just once overall.
            this.onTabClickListener.invoke(groupCourseModel.category);
        }
        return new Tab(groupCourseModel.label, isFirst, new b1.t.b.a() {
            @Override
            public Unit invoke() {
                onTabClickListener.invoke(groupCourseModel.category);
                return Unit.INSTANCE;
            }
        });
    }
}
