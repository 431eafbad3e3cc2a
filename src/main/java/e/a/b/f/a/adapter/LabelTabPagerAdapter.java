/*
 * Builds one tab per TrainingLabelType constant, in declaration order. Each tab is titled from the
 * constant's string resource and wired to a LabelTabClickAction.
 */
package e.a.b.f.a.adapter;

import android.content.Context;

import app.image.view.ItemSource;
import app.image.view.Tab;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;

public final class LabelTabPagerAdapter extends ItemSource {
    public final Context context;
    public final l<Integer, m> onTabClick;

    public LabelTabPagerAdapter(Context context2, l<? super Integer, m> unaryCallback) {
        j.e(context2, "context");
        j.e(unaryCallback, "onTabClick");
        this.context = context2;
        this.onTabClick = (l<Integer, m>) unaryCallback;
    }

    @Override
    public int count() {
        // values() returns a new array on each call; count and itemAt both index it in declaration
        // order.
        return TrainingLabelType.values().length;
    }

    @Override
    public Tab itemAt(int i) {
        boolean z = true;
        // An index outside the enum's range throws ArrayIndexOutOfBoundsException.
        TrainingLabelType trainingLabelType = TrainingLabelType.values()[i];
        // Position 0 is marked selected and reports its labelIndex at once, so the first label (0,
        // MEDITATION) is applied without a click.
        if (i != 0) {
            z = false;
        }
        if (z) {
            this.onTabClick.j(Integer.valueOf(trainingLabelType.labelIndex));
        }
        String string = this.context.getString(trainingLabelType.labelResId);
        j.d(string, "context.getString(labelRes)");
        return new Tab(string, z, new LabelTabClickAction(trainingLabelType, this, i));
    }
}
