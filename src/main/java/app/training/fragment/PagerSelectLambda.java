/*
 * Handles the opposite direction from PagerPageListener. Given a tab index, it moves the training
 * pager to that page and applies the category at the same index through
 * TrainingMainFragment.applyState.
 */
package app.training.fragment;

import androidx.viewpager2.widget.ViewPager2;

import b1.m;
import b1.t.b.l;
import b1.t.c.k;

import app.training.data.model.TrainingCategoryModel;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class PagerSelectLambda extends k implements l {
    public final List categories;
    public final TrainingMainFragment.TabSelectAction owner;

    public PagerSelectLambda(List list, TrainingMainFragment.TabSelectAction tabSelectAction) {
        super(1);
        this.categories = list;
        this.owner = tabSelectAction;
    }

    @Override
    public Object j(Object obj) {
        // The argument arrives as a Number holding the tab index. Passing false to setCurrentItem
        // jumps to the page without smooth scrolling.
        int intValue = ((Number) obj).intValue();
        ((ViewPager2) this.owner.this$0.findCachedView(R.id.pager_training_main)).setCurrentItem(intValue, false);
        TrainingMainFragment.applyState(this.owner.this$0, (TrainingCategoryModel) this.categories.get(intValue));
        return m.a;
    }
}
