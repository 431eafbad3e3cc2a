/*
 * Drives the pie chart's fade and the expand icon from MotionLayout callbacks of the distribution
 * fragment. One callback sets the alpha helper's opacity opposite to the progress, another rotates
 * the expand icon by 180 degrees, and the third pins the helper to a settled state: at the end set
 * hidden with alpha 0, at the start set visible with alpha 1, and any other state is ignored.
 */
package liveclass.dialogs;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.motion.widget.MotionLayout;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.ui.fragments.DistributionFragment;
import tech.velvivan.jalrivia.liveclass.ui.widgets.AlphaHelper;

import x0.f.a.b.w;

public final class PieChartMotionListener extends w {
    public final DistributionFragment fragment;

    public PieChartMotionListener(DistributionFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void a(MotionLayout motionLayout, int startId, int endId, float progress) {
        AlphaHelper helper = (AlphaHelper) this.fragment.findViewCached(R.id.pie_chart_alpha_helper);
        b1.t.c.j.d(helper, "pie_chart_alpha_helper");
        // Opacity falls as progress rises; progress 0.25 gives alpha 0.75.
        helper.setAlpha(1 - progress);
    }

    @Override
    public void b(MotionLayout motionLayout, int startId, int endId) {
        ((AppCompatImageView) this.fragment.findViewCached(R.id.iv_list_expand)).animate().rotationBy(180.0F);
    }

    @Override
    public void d(MotionLayout motionLayout, int currentId) {
        AlphaHelper helper;
        float alpha;
        if (currentId == R.id.end_set_pie_chart) {
            View view = (AlphaHelper) this.fragment.findViewCached(R.id.pie_chart_alpha_helper);
            b1.t.c.j.d(view, "pie_chart_alpha_helper");
            // 8 is View.GONE, so the fully faded helper also stops taking layout space.
            view.setVisibility(8);
            helper = (AlphaHelper) this.fragment.findViewCached(R.id.pie_chart_alpha_helper);
            b1.t.c.j.d(helper, "pie_chart_alpha_helper");
            alpha = 0.0F;
        } else {
            if (currentId != R.id.start_set_pie_chart) {
                return;
            }

            View view = (AlphaHelper) this.fragment.findViewCached(R.id.pie_chart_alpha_helper);
            b1.t.c.j.d(view, "pie_chart_alpha_helper");
            // 0 is View.VISIBLE, undoing the GONE set at the end state.
            view.setVisibility(0);
            helper = (AlphaHelper) this.fragment.findViewCached(R.id.pie_chart_alpha_helper);
            b1.t.c.j.d(helper, "pie_chart_alpha_helper");
            alpha = 1.0F;
        }
        helper.setAlpha(alpha);
    }
}
