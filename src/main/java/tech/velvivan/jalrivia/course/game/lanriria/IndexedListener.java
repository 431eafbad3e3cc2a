package tech.velvivan.jalrivia.course.game.lanriria;

import android.animation.ValueAnimator;

import com.airbnb.lottie.LottieAnimationView;

import app.audio.SoundPlayer;
import app.lanriria.ui.LanriRiaSoundManager;
import tech.velvivan.jalrivia.full.R;

/**
 * The dig sounds of the two diggers, by index: 0 follows the tool (tool_view), whose shovel (levels 1 and 2) sounds
 * once a pass as it reaches its middle; 1 follows the big excavator, which sounds its dig once a pass as it reaches
 * frame 230, where its digging starts (BigExcavatorRepeatListener then keeps it on frames 230-291).
 */
public final class IndexedListener implements ValueAnimator.AnimatorUpdateListener {
    private static final int BIG_EXCAVATOR_DIG_FRAME = 230;

    public final int index;
    public final LanriRiaGameActivity activity;
    private boolean played;
    private float lastPosition;

    public IndexedListener(int index, LanriRiaGameActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        LottieAnimationView view = (LottieAnimationView) activity.findCachedView(index == 0 ? R.id.tool_view : R.id.big_excavator);
        // Progress going back means a new pass (a repeat or a replay): its sound may play again.
        float position = index == 0 ? view.getProgress() : view.getFrame();
        if (position < lastPosition) played = false;
        lastPosition = position;
        if (played) return;
        if (index == 0) {
            if (position >= 0.5f && (activity.level == 1 || activity.level == 2)) {
                played = true;
                play("SHOVEL");
            }
        } else if (position >= BIG_EXCAVATOR_DIG_FRAME) {
            played = true;
            play("BIG_EXCAVATOR_DIG_GOLD");
        }
    }

    private void play(String key) {
        LanriRiaSoundManager soundManager = activity.getGameModel();
        SoundPlayer.SoundResource sound = soundManager.soundMap.get(key);
        if (sound != null) soundManager.play(sound, false);
    }
}
