/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.f.a.b;

import androidx.constraintlayout.motion.widget.MotionLayout;

/** MotionLayout.TransitionListener with empty bodies; a/b/d are its ProGuard names for onTransitionChange/Started/Completed. */
public abstract class w implements MotionLayout.TransitionListener {
    public void a(MotionLayout motionLayout, int startId, int endId, float progress) { }

    public void b(MotionLayout motionLayout, int startId, int endId) { }

    public void d(MotionLayout motionLayout, int currentId) { }

    @Override
    public void onTransitionStarted(MotionLayout motionLayout, int startId, int endId) { b(motionLayout, startId, endId); }

    @Override
    public void onTransitionChange(MotionLayout motionLayout, int startId, int endId, float progress) { a(motionLayout, startId, endId, progress); }

    @Override
    public void onTransitionCompleted(MotionLayout motionLayout, int currentId) { d(motionLayout, currentId); }

    @Override
    public void onTransitionTrigger(MotionLayout motionLayout, int triggerId, boolean positive, float progress) { }
}
