/*
 * Feeds a ViewPager2 with one page per group course. Homework groups get a HomeworkCardFragment
 * with no arguments; every other group gets a PromoteCourseFragment whose arguments carry the
 * group's category and label under the keys PromoteCourseFragmentArgs reads. Pages belong to the
 * host fragment's child fragment manager and lifecycle. The public courses field is read on each
 * count and page creation.
 */
package e.a.b.c0.n.grid;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.data.model.GroupCourseModel;

import java.util.List;

import tech.velvivan.jalrivia.promote.ui.fragments.HomeworkCardFragment;
import tech.velvivan.jalrivia.promote.ui.fragments.PromoteCourseFragment;

public final class CoursePagerAdapter extends FragmentStateAdapter {
    public List<GroupCourseModel> courses;

    public CoursePagerAdapter(Fragment fragment, List list, int mask) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        List data;
        // When the bit with value 2 is set in mask, the passed list is ignored and b1.o.h.a_4 is
        // used instead. For example, mask 3 ignores the list and mask 1 keeps it.
        if ((mask & 2) != 0) {
            data = b1.o.h.a_4;
        } else {
            data = list;
        }
        this.courses = data;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        GroupCourseModel groupCourseModel = this.courses.get(position);
        if (groupCourseModel.isHomework) {
            fragment = new HomeworkCardFragment();
        } else {
            fragment = new PromoteCourseFragment();
            kotlin.Pair[] pairs = new kotlin.Pair[2];
            // These key strings must match what PromoteCourseFragmentArgs.fromBundle looks up, or
            // the page falls back to category 0 and a null label.
            pairs[0] = new kotlin.Pair<>("extras_group_category", groupCourseModel.category);
            pairs[1] = new kotlin.Pair<>("extras_group_label", groupCourseModel.label);
            fragment.setArguments(x0.h.b.f.e(pairs));
        }
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }
}
