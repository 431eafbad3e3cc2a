/*
 * Plays three course feedback sounds: correct, wrong and countdown. Each is looked up by key in a
 * map built when the player is created and passed to SoundPlayer.playSound with the same trailing
 * arguments. pause and resume act on all streams of the inherited soundPool at once through
 * SoundPool.autoPause and autoResume.
 */
package sound.tip;

import android.content.Context;

import app.audio.SoundPlayer;

import b1.o.e_2;
import b1.t.c.j;

import java.util.Map;

import tech.velvivan.jalrivia.full.R;

public final class FeedbackSoundPlayer extends SoundPlayer {

    /**
     * The keys must match the strings the play methods look up, because a lookup that finds
     * nothing plays nothing.
     */
    public final Map<String, SoundResource> sounds = e_2.t(new
         kotlin.Pair<String, SoundResource>("CORRECT_SOUND", new SoundResource(R.raw.course_correct)), new
              kotlin.Pair<String, SoundResource>("WRONG_SOUND",
         new SoundResource(R.raw.course_wrong)), new kotlin.Pair<String, SoundResource>
              ("COUNTDOWN_SOUND",
         new SoundResource(R.raw.course_countdown)));

    public FeedbackSoundPlayer(Context context) {
        super(context, 1);
        j.e(context, "context");
    }

    public final void playCorrect() {
        SoundResource sound = sounds.get("CORRECT_SOUND");
        // A missing entry is skipped silently instead of failing.
        if (sound != null) {
            SoundPlayer.playSound(this, sound, false, 2, null);
        }
    }

    public final void playWrong() {
        SoundResource sound = sounds.get("WRONG_SOUND");
        if (sound != null) {
            SoundPlayer.playSound(this, sound, false, 2, null);
        }
    }

    public final void playCountdown() {
        SoundResource sound = sounds.get("COUNTDOWN_SOUND");
        if (sound != null) {
            SoundPlayer.playSound(this, sound, false, 2, null);
        }
    }

    /** Pauses the sounds playing (the finger spelling while it may not play). */
    public final void pause() {
        soundPool.autoPause();
    }

    /** Resumes the paused sounds. */
    public final void resume() {
        soundPool.autoResume();
    }
}
