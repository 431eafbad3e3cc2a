/*
 * Turns a list of group courses into tabs labelled by each course's label. Clicking a tab passes
 * that course's category to the listener, and so does building any tab that starts checked. Which
 * tabs start checked depends on singleSelect.
 */
package app.report.adapter;

import androidx.annotation.NonNull;

import app.data.model.GroupCourseModel;
import app.image.view.ItemSource;
import app.image.view.Tab;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class GroupCourseTabsAdapter extends ItemSource {

    public final List<GroupCourseModel> groupCourseModelList;
    public final boolean singleSelect;
    public final Function1<Integer, Unit> onTabClickListener;

    @SuppressWarnings("unchecked")
    public GroupCourseTabsAdapter(@NonNull List<GroupCourseModel> groupCourseModelList, boolean singleSelect,
                                  @NonNull Function1<? super Integer, Unit> onTabClickListener) {
        this.groupCourseModelList = groupCourseModelList;
        this.singleSelect = singleSelect;
        this.onTabClickListener = (Function1<Integer, Unit>) onTabClickListener;
    }

    @Override
    public int count() {
        return groupCourseModelList.size();
    }

    @NonNull
    @Override
    public Tab itemAt(int position) {
        GroupCourseModel groupCourse = groupCourseModelList.get(position);
        // With singleSelect, every course flagged as homework is checked, so several tabs or none
        // can be checked; without it only the first tab is.
        boolean checked = singleSelect ? groupCourse.isHomework : position == 0;
        if (checked) {
            // The value passed is the course's category, not the tab position.
            onTabClickListener.invoke(groupCourse.category);
        }
        Function0<Unit> listener = () -> {
            onTabClickListener.invoke(groupCourse.category);
            return Unit.INSTANCE;
        };
        return new Tab(groupCourse.label, checked, listener);
    }
}
