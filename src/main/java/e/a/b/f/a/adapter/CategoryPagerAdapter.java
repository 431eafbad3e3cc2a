/*
 * Feeds a ViewPager2 with one CommonCategoryFragment per entry in categories, hosted in the given
 * fragment's child fragment manager and tied to its lifecycle. getItemCount sets how many pages
 * exist. createFragment builds the page for a position by passing that entry's category number
 * into the new fragment's arguments.
 */
package e.a.b.f.a.adapter;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.training.fragment.CommonCategoryFragment;
import app.training.data.model.TrainingCategoryModel;
import kotlin.Pair;
import kotlin.collections.EmptyList;

import java.util.List;

public final class CategoryPagerAdapter extends FragmentStateAdapter {
    public List<TrainingCategoryModel> categories;

    public CategoryPagerAdapter(Fragment fragment, List list, int mask) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        // The list argument is taken, except that the default empty list is taken when bit 2 of mask is set.
        List<TrainingCategoryModel> data;
        // For example, a mask of 2 or 3 picks the empty list, while 0 or 1 keeps the list passed
        // in; other bits are not looked at.
        if ((mask & 2) != 0) {
            data = EmptyList.INSTANCE;
        } else {
            data = list;
        }
        this.categories = data;
    }

    @Override
    public Fragment createFragment(int position) {
        CommonCategoryFragment fragment = new CommonCategoryFragment();
        Pair[] args = new Pair[1];
        Integer category = this.categories.get(position).category;
        args[0] = new Pair<String, Integer>("extra_category", category);
        // The bundle holds a single entry, the category Integer under the key "extra_category".
        Bundle bundle = BundleKt.bundleOf(args);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return this.categories.size();
    }
}
