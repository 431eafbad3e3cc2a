/*
 * Plays a segment of one tree bubble animation and then runs a callback. a() sets the view at
 * index in tree.getBubbleViews() to speed 1 and passes it, with tree.highRange's start and end, to
 * ViewUtils.playAnimation. It calls onDone as soon as playAnimation returns, not when playback
 * ends.
 */
package app.attention.state;

import app.base.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;

public final class ShowFlowerAction extends b1.t.c.k implements b1.t.b.a {
    public final int index;
    public final TreeBubbleFactory tree;
    public final b1.t.b.a onDone;

    public ShowFlowerAction(TreeBubbleFactory tree, int index, b1.t.b.a onDone) {
        super(0);
        this.tree = tree;
        this.index = index;
        this.onDone = onDone;
    }

    @Override
    public Object a() {
        ((LottieAnimationView) tree.getBubbleViews().get(index)).setSpeed(1.0f);
        LottieAnimationView view = (LottieAnimationView) tree.getBubbleViews().get(index);
        int[] range = tree.highRange;
        ViewUtils.playAnimation(view, range[0], range[1], false, 4);
        LottieAnimationView lastView = tree.lastAnimationView;
        onDone.a();
        return b1.m.a;
    }
}
