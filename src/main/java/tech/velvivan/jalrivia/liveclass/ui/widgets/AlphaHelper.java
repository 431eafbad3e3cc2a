/*
 * Passes a ConstraintLayout helper's own visibility and alpha on to each view it references. Each
 * pre-layout pass records the parent layout and copies the visibility. Alpha set before the first
 * pass changes only the helper, because the referenced views are found through the recorded
 * parent.
 */
package tech.velvivan.jalrivia.liveclass.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintHelper;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 视图透明度辅助类
 */
public final class AlphaHelper extends ConstraintHelper {

    public AlphaHelper(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Stays null until updatePreLayout runs; setAlpha checks it before looking up views.
     */
    public ConstraintLayout container = null;

    /**
     * 引用父布局
     *
     * @param container 父布局
     */
    @Override
    public void updatePreLayout(ConstraintLayout container) {
        super.updatePreLayout(container);
        this.container = container;
        // Repeated before every layout, so a visibility change on the helper reaches its views on
        // the next pass.
        View[] views = getViews(container);
        for (View view : views) {
            view.setVisibility(getVisibility());
        }
    }

    /**
     * 设置透明度
     *
     * @param alpha 透明度，取值 0-1
     */
    @Override
    public void setAlpha(float alpha) {
        super.setAlpha(alpha);
        ConstraintLayout container = this.container;
        if (container != null) {
            View[] views = getViews(container);
            for (View view : views) {
                view.setAlpha(alpha);
            }
        }
    }

}
