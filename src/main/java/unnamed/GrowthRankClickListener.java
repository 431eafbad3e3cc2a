/*
 * Handles a tap on one rank entry by calling selectRankItem on a GrowthRankFragment, passing the
 * stored list and an index equal to mode.
 */
package unnamed;

import android.view.View;

import java.util.List;

import tech.velvivan.jalrivia.focusdata.ui.fragments.GrowthRankFragment;

/**
 * Selects a rank item in the fragment; {@code mode} is the selected index.
 */
public final class GrowthRankClickListener implements View.OnClickListener {
    public final int mode;
    public final Object fragment;
    /**
     * Passed on unchanged; the element type of the list is not checked here.
     */
    public final Object list;

    @Override
    public final void onClick(View v) {
        // Only modes 0, 1 and 2 are handled, so a listener built for a fourth entry throws
        // NullPointerException on click.
        switch (this.mode) {
            case 0: {
                GrowthRankFragment fragment = (GrowthRankFragment)this.fragment;
                List list = (List)this.list;
                int rankType = GrowthRankFragment.RANK_TYPE;
                fragment.selectRankItem(list, 0);
                return;
            }
            case 1: {
                GrowthRankFragment fragment = (GrowthRankFragment)this.fragment;
                List list = (List)this.list;
                int rankType = GrowthRankFragment.RANK_TYPE;
                fragment.selectRankItem(list, 1);
                return;
            }
            case 2: {
                GrowthRankFragment fragment = (GrowthRankFragment)this.fragment;
                List list = (List)this.list;
                int rankType = GrowthRankFragment.RANK_TYPE;
                fragment.selectRankItem(list, 2);
                return;
            }
        }
        throw null;
    }

    /**
     * obj1 must be a GrowthRankFragment and obj2 a List; the casts run only in onClick, so a wrong
     * type fails when the view is tapped, not here.
     */
    public GrowthRankClickListener(int i, Object obj1, Object obj2) {
        this.mode = i;
        this.fragment = obj1;
        this.list = obj2;
    }
}
