/*
 * Compares an old and a new list of course models, both held as given and read by position.
 * Identity rests on courseId alone. A course whose name changes but whose id stays the same is
 * therefore the same item with changed content, not a removal plus an insert.
 */
package e.a.b.c0.n.grid;

import app.course.model.OuterCourseModel;
import b1.t.c.j;

import java.util.List;

import x0.u.c.n;

public final class CourseDiffCallback extends n.b {
    public final List<OuterCourseModel> newData;
    public final List<OuterCourseModel> oldData;

    // Same content: name, completion status and banner match
    @Override
    public boolean a(int oldItemPosition, int newItemPosition) {
        OuterCourseModel old = this.oldData.get(oldItemPosition);
        OuterCourseModel course = this.newData.get(newItemPosition);
        // Only these three fields are compared, so a change in tags or any other field leaves this
        // true.
        if (j.a(old.courseName, course.courseName) && old.completeStatus == course.completeStatus && j.a(old.banner, course.banner)) {
            return true;
        }
        return false;
    }

    // Same item: course ids match
    @Override
    public boolean b(int oldItemPosition, int newItemPosition) {
        return this.oldData.get(oldItemPosition).courseId == this.newData.get(newItemPosition).courseId;
    }

    public CourseDiffCallback(List<OuterCourseModel> oldData, List<OuterCourseModel> newData) {
        this.oldData = oldData;
        this.newData = newData;
    }

    @Override
    public int d() {
        return this.newData.size();
    }

    @Override
    public int e() {
        return this.oldData.size();
    }
}
