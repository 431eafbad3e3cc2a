/*
 * Runs the course video screen on top of BaseVideoActivity and slides a bird animation and its
 * reminder text sideways the first time the video starts. onCreate sets the layout and then
 * registers StartBirdAnimation as the video start listener. That listener gets its distance from
 * getAnimatorDistance, whose delegate wraps a kind-0 AnimationDistanceCalculator that shares this
 * class's getCachedView. finishWithResult closes the screen with RESULT_OK.
 */
package tech.velvivan.jalrivia.training.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.android.arouter.facade.annotation.Route;

import shared.focus.course.training.LayoutIds;
import shared.focus.course.training.ViewIdRes;
import shared.focus.course.training.video.BaseVideoActivity;
import shared.focus.course.training.video.BirdAnimatorListener;

import java.util.HashMap;

import support.delegates.ViewExtensionsKt;

import y.c;
import y.k;
import y.o.c.i;
import y.o.c.j;
import y.o.c.o;
import y.o.c.r;
import y.r.h;

@Route(path = "/training/video")
public final class CourseVideoActivity extends BaseVideoActivity {
    public static final h[] delegatedProperties;
    /**
     * Built with kind 0, so its value is the screen width plus the bird and reminder widths.
     */
    public final c animatorDistance$delegate = ViewExtensionsKt.lazy(new AnimationDistanceCalculator(0, this));
    public boolean exitAllowed;
    /**
     * Guards StartBirdAnimation so that the slide runs at most once per activity instance, even if
     * the video starts again.
     */
    public boolean animationStarted;
    public HashMap viewCache;

    public CourseVideoActivity() {
        // The coin distance is created here but never kept.
        ViewExtensionsKt.lazy(new AnimationDistanceCalculator(1, this));
    }

    @Override
    public boolean isExitAllowed() {
        return exitAllowed;
    }

    public final float getAnimatorDistance() {
        h property = delegatedProperties[0];
        return ((Number)animatorDistance$delegate.getValue()).floatValue();
    }

    @Override
    public void finishWithResult() {
        super.finishWithResult();

        // Runs after the base finishWithResult in this order: prepareFinish, then setResult(-1),
        // which is RESULT_OK, then completeFinish, so the result is set before the finish
        // completes.
        prepareFinish();
        setResult(-1);
        completeFinish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before the base onCreate runs, so its views already exist while that
        // method executes.
        setContentView(LayoutIds.training_activity_course_video);
        super.onCreate(savedInstanceState);
        // Moves the bird and its reminder across the screen once.
        final class StartBirdAnimation extends j implements y.o.b.a {
            @Override
            public Object invoke() {
                CourseVideoActivity activity = CourseVideoActivity.this;
                if (!activity.animationStarted) {
                    activity.animationStarted = true;
                    ImageView bird = (LottieAnimationView) activity.getCachedView(ViewIdRes.animation_bird);
                    i.a(bird, "animation_bird");
                    float birdX = bird.getX();
                    TextView reminder = (AppCompatTextView) activity.getCachedView(ViewIdRes.text_bird_reminder);
                    i.a(reminder, "text_bird_reminder");
                    float reminderX = reminder.getX();
                    // Each animator gets a single target value, so it moves translationX from its
                    // current value to the same distance and the two views stay side by side. The
                    // starting x positions read above go to BirdAnimatorListener.
                    ObjectAnimator birdAnimator = ObjectAnimator.ofFloat((LottieAnimationView) activity.getCachedView(ViewIdRes.animation_bird),
                            "translationX", new float[]{activity.getAnimatorDistance()});
                    ObjectAnimator reminderAnimator = ObjectAnimator.ofFloat((AppCompatTextView) activity.getCachedView(ViewIdRes.text_bird_reminder),
                            "translationX", new float[]{activity.getAnimatorDistance()});
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(birdAnimator, reminderAnimator);
                    // Eight seconds at a constant speed.
                    set.setDuration(8000L);
                    set.setInterpolator(new LinearInterpolator());
                    set.addListener(new BirdAnimatorListener(activity, birdAnimator, reminderAnimator, birdX, reminderX));
                    set.start();
                }
                return k.a;
            }

            StartBirdAnimation() {
                super(0);
            }
        }
        setOnVideoStartListener(new StartBirdAnimation());
    }

    @Override
    public View getCachedView(int id) {
        // Finds each view once per id and stores it. A null lookup result is stored too, but it
        // fails the null check, so that id is searched again on the next call.
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View view = (View)viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }

        return view;
    }

    static {
        // Two property descriptors, birdAnimatorDistance then coinAnimatorDistance;
        // getAnimatorDistance reads index 0.
        h[] properties = new h[2];
        o birdProperty = new o(r.a(CourseVideoActivity.class), "birdAnimatorDistance", "getBirdAnimatorDistance()F");
        r.a.a(birdProperty);
        properties[0] = birdProperty;
        o coinProperty = new o(r.a(CourseVideoActivity.class), "coinAnimatorDistance", "getCoinAnimatorDistance()F");
        r.a.a(coinProperty);
        properties[1] = coinProperty;
        delegatedProperties = properties;
    }
}
