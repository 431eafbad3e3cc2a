/*
 * Plays a tool sound when an excavator animation begins and applies the activity's last progress
 * when it ends. Levels 3 and 4 use SUCTION_GOLD, level 5 uses EXCAVATE, and any other level plays
 * nothing.
 */
package app.lanriria.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import app.audio.SoundPlayer;

import tech.velvivan.jalrivia.course.game.lanriria.LanriRiaGameActivity;

public final class ExcavatorStartListener extends AnimatorListenerAdapter {
    public final LanriRiaGameActivity activity;

    public ExcavatorStartListener(LanriRiaGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // lastProgress is read when the animation ends, not when it starts.
        this.activity.updateLevel(this.activity.lastProgress);
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int level = this.activity.level;
        if(level == 3 || level == 4) {
            LanriRiaSoundManager soundManager = this.activity.getGameModel();
            // Switching first stops the stream of the previous interruptible sound before this one
            // plays.
            soundManager.switchSound("SUCTION_GOLD");
            SoundPlayer.SoundResource sound = soundManager.soundMap.get("SUCTION_GOLD");
            // If the key has no resource, play is skipped, but currentSound has already changed.
            if(sound != null) {
                soundManager.play(sound, true);
            }
            return;
        }
        if(level == 5) {
            LanriRiaSoundManager soundManager = this.activity.getGameModel();
            soundManager.switchSound("EXCAVATE");
            SoundPlayer.SoundResource sound = soundManager.soundMap.get("EXCAVATE");
            if(sound != null) {
                soundManager.play(sound, true);
            }
        }
    }
}
