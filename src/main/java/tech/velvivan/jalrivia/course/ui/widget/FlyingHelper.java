/*
 * A ConstraintLayout Layer helper that slides its referenced views off screen and back as one
 * fraction-driven animation. updatePostLayout records the container, the helper's own vertical
 * midpoint and the window's visible frame. setFraction then translates each referenced view. A
 * view whose midpoint lies above the helper's midpoint moves up by its bottom edge, and any other
 * view moves down toward the frame's bottom. toggle drives setFraction through ObjectAnimator.
 * Before the first updatePostLayout the container is null, so setFraction only stores the value.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;

import b1.t.c.Intrinsics;

/**
 * 飞行助手，在被引用的view上做飞出飞入的动画
 */
public final class FlyingHelper extends Layer {

    /**
     * Current animation progress, stored even when no container is known yet.
     */
    public float fraction;

    /**
     * Decides which way the next toggle animates. It flips as soon as the animator starts, not
     * when it ends.
     */
    public boolean expanded = false;
    /**
     * Filled in place by updatePostLayout; its bottom is the target edge for views that fly
     * downward.
     */
    public final Rect displayFrame = new Rect();
    /**
     * The helper's own vertical center, compared against each view's center to pick the direction.
     */
    public Float midY;
    /**
     * Set by updatePostLayout; getViews needs it to resolve the referenced views.
     */
    public ConstraintLayout container;

    /**
     * @param fraction 传入0到1之间的参数，0.0表示所有被作用的控件都归位，1.0则都移出屏幕，动画由ObjectAnimator做出
     *                 ObjectAnimator按属性名"fraction"反射调用这个setter，
     *                 因此添加Keep注解以避免proguard删除
     */
    @Keep
    public void setFraction(float fraction) {
        this.fraction = fraction;
        ConstraintLayout container = this.container;
        if (container != null) {
            View[] views = getViews(container);
            Intrinsics.d(views, "getViews(container)");
            for (View view : views) {
                Intrinsics.d(view, "view");
                int offset;
                // The int sum is halved with integer division before the float conversion: top 100
                // and bottom 201 give 150.
                float viewMidY = (view.getTop() + view.getBottom()) / 2;
                Float f = this.midY;
                if (viewMidY < (f != null ? f.floatValue() : 0.0f)) {
                    // Moves the view's bottom edge up to y 0 at fraction 1: a view with bottom 80
                    // gets an offset of -80.
                    offset = -view.getBottom();
                } else {
                    // Moves the view's top edge down to the visible frame's bottom: with a frame
                    // bottom of 1920 and a top of 1500 the offset is 420, so fraction 0.5
                    // translates by 210.
                    offset = displayFrame.bottom - view.getTop();
                }
                view.setTranslationY(this.fraction * offset);
            }
        }
    }

    @Override
    public void updatePostLayout(ConstraintLayout container) {
        Intrinsics.e(container, "container");
        super.updatePostLayout(container);
        this.container = container;
        // Read after the superclass pass, so the helper's bounds reflect this layout.
        midY = (float) ((getTop() + getBottom()) / 2);
        getWindowVisibleDisplayFrame(displayFrame);
    }

    /**
     * 给被引用的view切换飞出飞入的动画
     */
    public final void toggle() {
        // The animator always runs the full range from its endpoint. Toggling mid-animation
        // restarts from 1 or 0 rather than from the current fraction.
        if (expanded) {
            ObjectAnimator.ofFloat(this, "fraction", 1f, 0f).start();
        } else {
            ObjectAnimator.ofFloat(this, "fraction", 0f, 1f).start();
        }
        expanded = !expanded;
    }

    public FlyingHelper(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.e(context, "context");
    }
}
