/*
 * Runs when an index is picked inside a course menu item. It records the index on the
 * InnerCourseModel, redraws the item decorations of the activity's course menu list, and then asks
 * CourseMainActivity to navigate to the nested course at that index.
 */
package e.a.b.c0.n.menu;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import app.course.model.InnerCourseModel;
import b1.m;
import b1.t.b.l;
import b1.t.c.k;

import tech.velvivan.jalrivia.promote.ui.activities.CourseMainActivity;

public final class MenuIndexSelectedAction extends k implements l {
    public final CourseMainActivity activity;
    public final InnerCourseModel menuItem;

    @Override
    public Object j(Object value) {
        // Read through Number, so any boxed numeric type is accepted; a fractional value is
        // truncated by intValue.
        int intValue = ((Number) value).intValue();
        this.menuItem.currentIndex = intValue;
        ((RecyclerView) this.activity.findCachedView(tech.velvivan.jalrivia.full.R.id.list_course_menu)).invalidateItemDecorations();
        // Navigation comes last, after the model and the menu decorations already reflect the new
        // index.
        this.activity.navigateToNestedCourse(this.menuItem, intValue);
        return m.a;
    }

    public MenuIndexSelectedAction(CourseMainActivity courseMainActivity, Context context, InnerCourseModel innerCourseModel) {
        super(1);
        this.activity = courseMainActivity;
        this.menuItem = innerCourseModel;
    }
}
