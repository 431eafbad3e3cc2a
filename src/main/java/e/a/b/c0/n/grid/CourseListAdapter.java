/*
 * Supplies one Tab per group course. Each Tab carries the group's label, whether its index equals
 * selectedIndex, and a click action that passes its index to onItemClick. selectedIndex is final,
 * so moving the highlight means building a new adapter.
 */
package e.a.b.c0.n.grid;

import app.image.view.ItemSource;
import app.image.view.Tab;
import app.data.model.GroupCourseModel;
import b1.m;
import b1.t.b.l;

import java.util.List;

public final class CourseListAdapter extends ItemSource {
    public final List<GroupCourseModel> courses;
    public final kotlin.jvm.functions.Function1<Integer, kotlin.Unit> onItemClick;
    public final int selectedIndex;

    @Override
    public Tab itemAt(int index) {
        // The local class captures index, so each Tab's action reports its own position. A null
        // onItemClick turns the action into a no-op.
        final class ItemClickAction extends b1.t.c.k implements b1.t.b.a {
            @Override
            public Object a() {
                kotlin.jvm.functions.Function1<Integer, kotlin.Unit> callback = CourseListAdapter.this.onItemClick;
                if (callback != null) {
                    callback.invoke(index);
                }
                return m.a;
            }

            public ItemClickAction() {
                super(0);
            }
        }
        // One tab is marked selected when selectedIndex is in range; an out-of-range value such as
        // -1 marks none.
        return new Tab(this.courses.get(index).label, index == this.selectedIndex, new ItemClickAction());
    }

    public CourseListAdapter(List<GroupCourseModel> data, int selectedIndex, kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemClick) {
        this.courses = data;
        this.selectedIndex = selectedIndex;
        // The cast drops the wildcard so invoke can be called with an Integer.
        this.onItemClick = (kotlin.jvm.functions.Function1<Integer, kotlin.Unit>) onItemClick;
    }

    @Override
    public int count() {
        return this.courses.size();
    }
}
