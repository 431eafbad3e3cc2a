/*
 * Keeps the category tab strip in step with the pager. When a page is selected, it logs the
 * position, selects the tab with the same index on the owner's cached tab layout, and then applies
 * the category at that index through TrainingMainFragment.applyState.
 */
package app.training.fragment;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

import app.training.data.model.TrainingCategoryModel;
import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.jalrivia.full.R;

public final class PagerPageListener extends ViewPager2.OnPageChangeCallback {
    public final List categories;
    public final TrainingMainFragment.TabSelectAction owner;

    public PagerPageListener(List list, TrainingMainFragment.TabSelectAction tabSelectAction) {
        super();
        this.categories = list;
        this.owner = tabSelectAction;
    }

    @Override
    public void onPageSelected(int i) {
        y0.l.a.g.a("TrainingMainFragment, onPageSelected, position = " + i);
        ((DataTabLayout) this.owner.this$0.findCachedView(R.id.tab_training_category)).selectTab(i);
        // The categories list must line up index for index with the pager pages; a position past
        // its end throws IndexOutOfBoundsException.
        TrainingMainFragment.applyState(this.owner.this$0, (TrainingCategoryModel) this.categories.get(i));
    }
}
