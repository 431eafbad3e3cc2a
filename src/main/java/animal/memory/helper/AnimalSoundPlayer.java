/*
 * Subclass of SoundPlayer that registers two raw sound resources, one for success and one for
 * failure, in a map keyed by the strings ANIMAL_SUCCESS and ANIMAL_FAILURE.
 */
package animal.memory.helper;

import android.content.Context;

import app.audio.SoundPlayer;

import java.util.Map;

import tech.velvivan.jalrivia.full.R;

public final class AnimalSoundPlayer extends SoundPlayer {
    public final Map<String, SoundPlayer.SoundResource> sounds;

    public AnimalSoundPlayer(Context context) {
        super(context, 1);
        b1.t.c.j.e(context, "context");
        kotlin.Pair[] pairs = new kotlin.Pair[2];
        SoundPlayer.SoundResource success = new SoundPlayer.SoundResource(R.raw.course_animal_success);
        pairs[0] = new kotlin.Pair<>("ANIMAL_SUCCESS", success);
        SoundPlayer.SoundResource failure = new SoundPlayer.SoundResource(R.raw.course_animal_failure);
        pairs[1] = new kotlin.Pair<>("ANIMAL_FAILURE", failure);
        // Callers must use exactly these key strings to find a sound.
        sounds = b1.o.e_2.t(pairs);
    }
}
