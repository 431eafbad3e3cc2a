/*
 * Click action for one label tab: sends that label's labelIndex, boxed as an Integer, to the
 * owning LabelTabPagerAdapter's onTabClick.
 */
package e.a.b.f.a.adapter;

import b1.m;
import b1.t.c.k;

public final class LabelTabClickAction extends k implements b1.t.b.a {
    public final TrainingLabelType labelType;
    public final LabelTabPagerAdapter adapter;

    public LabelTabClickAction(TrainingLabelType trainingLabelType, LabelTabPagerAdapter labelTabPagerAdapter, int i) {
        super(0);
        this.labelType = trainingLabelType;
        this.adapter = labelTabPagerAdapter;
    }

    @Override
    public Object a() {
        // It sends the declared labelIndex, not the ordinal, so receivers see the value set in
        // TrainingLabelType.
        this.adapter.onTabClick.j(Integer.valueOf(this.labelType.labelIndex));
        return m.a;
    }
}
