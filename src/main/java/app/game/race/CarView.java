/*
 * A FrameLayout that shows one racer's car image and holds its speed, vertical bias and animation
 * state. For the player's car (bot false) it also shows a MiniNorvoTor gauge. setSpeed updates
 * that gauge for non-bots and passes the new speed to speedChangeListener, such as
 * CarSpeedUpdater, which moves the car by animating playerVerticalBias. CarSpeedUpdater sets the
 * animating flag and CarAnimatorListener clears it.
 */
package app.game.race;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import tech.velvivan.jalrivia.course.ui.widget.MiniNorvoTor;
import tech.velvivan.jalrivia.full.R;

public final class CarView extends FrameLayout {
    /**
     * Starts at 1.0, the bias that CarSpeedUpdater's formula gives for speed 0.
     */
    public float playerVerticalBias = 1.0f;
    public b1.t.b.l<? super Integer, kotlin.Unit> speedChangeListener;

    /**
     * True while a bias animation runs; CarSpeedUpdater ignores speed changes until it is cleared.
     */
    public boolean animating;

    public boolean bot;

    public double speed;
    public Animator animator;
    public HashMap viewCache;

    // defaultsMask bit 4 means defStyleAttr falls back to 0
    public CarView(Context context, AttributeSet attrs, int defStyleAttr, int carImage, boolean bot, int defaultsMask) {
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.bot = bot;
        LayoutInflater.from(context).inflate(R.layout.course_layout_car, this);
        ((AppCompatImageView) findCachedView(R.id.img_car)).setImageResource(carImage);
        // Only the player's car makes the gauge visible here. A bot car keeps whatever visibility
        // the layout gives the gauge.
        if (!this.bot) {
            View norvoTor = (MiniNorvoTor) findCachedView(R.id.mini_focus_ball);
            norvoTor.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the map on first use and caches lookups by id. A miss is stored as null, so it is
     * looked up again on the next call.
     */
    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public final Animator getAnimator() {
        return animator;
    }

    public final float getPlayerVerticalBias() {
        return playerVerticalBias;
    }

    public final double getSpeed() {
        return speed;
    }

    public final void setAnimating(boolean z) {
        animating = z;
    }

    public final void setAnimator(Animator animator2) {
        animator = animator2;
    }

    /**
     * Sets only the flag; use setIsBot to also show or hide the gauge.
     */
    public final void setBot(boolean z) {
        bot = z;
    }

    /**
     * Shows the gauge for the player and removes it from layout (GONE) for a bot.
     */
    public final void setIsBot(boolean bot) {
        this.bot = bot;
        View norvoTor = (MiniNorvoTor) findCachedView(R.id.mini_focus_ball);
        norvoTor.setVisibility(!bot ? View.VISIBLE : View.GONE);
    }

    public final void setPlayerVerticalBias(float f) {
        playerVerticalBias = f;
    }

    public final void setSpeed(double speed2) {
        boolean z = speed2 > speed;
        speed = speed2;
        // Bots have no gauge to update, but they still notify the listener below.
        if (!bot) {
            ((MiniNorvoTor) findCachedView(R.id.mini_focus_ball)).setValue(speed2);
        }
        b1.t.b.l<? super Integer, kotlin.Unit> unaryCallback = speedChangeListener;
        // With no listener set, only the stored speed and the gauge change.
        if (unaryCallback != null) {
            unaryCallback.j(y0.o.a.i.J0(speed2));
        }
    }

    public final void setSpeedChangeListener(b1.t.b.l<? super Integer, kotlin.Unit> listener) {
        speedChangeListener = listener;
    }
}
