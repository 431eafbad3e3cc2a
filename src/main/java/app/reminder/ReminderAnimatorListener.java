/*
 * Restores the reminder image and text to x positions captured by the caller and clears the
 * activity's reminderStarted flag. It does this only in onAnimationEnd, and the other callbacks do
 * nothing with the animator.
 */
package app.reminder;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import b1.t.c.j;

import tech.velvivan.jalrivia.course.video.CourseVideoActivity;
import tech.velvivan.jalrivia.full.R;

/**
 * Reminder animation listener, puts the image and text back to their x positions when the animation ends.
 */
public final class ReminderAnimatorListener implements Animator.AnimatorListener {
    public final CourseVideoActivity activity;
    public final float imageX;
    public final float textX;

    /**
     * Android also calls onAnimationEnd after a cancel, so the positions are restored and the flag
     * is cleared whichever way the animation stops.
     */
    @Override
    public void onAnimationEnd(Animator animator) {
        j.f(animator, "animator");
        // Both views are looked up by id through findCachedView each time the animation ends.
        ImageView image = (AppCompatImageView)this.activity.findCachedView(R.id.animation_image);
        j.d(image, "animation_image");
        image.setX(this.imageX);
        TextView text = (AppCompatTextView)this.activity.findCachedView(R.id.text_reminder);
        j.d(text, "text_reminder");
        text.setX(this.textX);
        this.activity.reminderStarted = false;
    }

    @Override
    public void onAnimationStart(Animator animator) { j.f(animator, "animator"); }

    @Override
    public void onAnimationCancel(Animator animator) { j.f(animator, "animator"); }

    @Override
    public void onAnimationRepeat(Animator animator) { j.f(animator, "animator"); }

    /**
     * Only the activity and the two x positions are kept.
     */
    public ReminderAnimatorListener(CourseVideoActivity activity, ObjectAnimator flyAway, ObjectAnimator flyBack, float imageX, float textX) {
        super();
        this.activity = activity;
        this.imageX = imageX;
        this.textX = textX;
    }

}
