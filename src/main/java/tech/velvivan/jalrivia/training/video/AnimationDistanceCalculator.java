/*
 * Computes one of two travel distances in pixels for CourseVideoActivity's animations, chosen by
 * the kind given at construction. Kind 0 gives the screen width plus the widths of the bird
 * animation and its reminder text. Kind 1 gives half the screen height plus the coin animation's
 * height, and both kinds read their views through the activity's getCachedView.
 */
package tech.velvivan.jalrivia.training.video;

import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import shared.focus.course.training.ViewIdRes;

import y.o.b.a;
import y.o.c.i;
import y.o.c.j;

public final class AnimationDistanceCalculator extends j implements a {
    public final int kind;
    public final Object activity;

    @Override
    public final Object invoke() {
        float distance;
        DisplayMetrics metrics;
        WindowManager windowManager;
        // A kind other than 0 or 1 reaches the default branch and throws. View sizes are 0 until
        // layout has run, so the result depends on when invoke is called.
        switch(this.kind) {
            case 0:
                metrics = new DisplayMetrics();
                windowManager = ((CourseVideoActivity)this.activity).getWindowManager();
                i.a(windowManager, "windowManager");
                windowManager.getDefaultDisplay().getMetrics(metrics);
                int width = metrics.widthPixels;
                ImageView bird = (LottieAnimationView)((CourseVideoActivity)this.activity).getCachedView(ViewIdRes.animation_bird);
                i.a(bird, "animation_bird");
                width += bird.getWidth();
                TextView reminder = (AppCompatTextView)((CourseVideoActivity)this.activity).getCachedView(ViewIdRes.text_bird_reminder);
                i.a(reminder, "text_bird_reminder");
                // Example: a 1080 px wide screen, a 200 px bird and a 300 px reminder give 1080 +
                // 200 + 300 = 1580.
                distance = (float)(reminder.getWidth() + width);
                break;
            case 1:
                metrics = new DisplayMetrics();
                windowManager = ((CourseVideoActivity)this.activity).getWindowManager();
                i.a(windowManager, "windowManager");
                windowManager.getDefaultDisplay().getMetrics(metrics);
                float halfHeight = metrics.heightPixels / 2.0F;
                ImageView coin = (LottieAnimationView)((CourseVideoActivity)this.activity).getCachedView(ViewIdRes.animation_coin);
                i.a(coin, "animation_coin");
                // Example: a 1920 px tall screen and a 120 px coin give 960 + 120 = 1080.
                distance = halfHeight + coin.getHeight();
                break;
            default:
                throw null;
        }

        return distance;
    }

    public AnimationDistanceCalculator(int kind, Object activity) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
}
