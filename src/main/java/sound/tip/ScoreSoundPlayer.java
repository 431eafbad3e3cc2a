/*
 * Plays the score-dialog sound as soon as the pool reports that a sample has loaded. The
 * constructor registers a load-complete listener that looks up the course_SCORE entry and plays
 * it.
 */
package sound.tip;

import android.content.Context;
import android.media.SoundPool;

import app.audio.SoundPlayer;

import b1.t.c.j;

import y0.o.a.i;

import java.util.Map;

import tech.velvivan.jalrivia.full.R;

public final class ScoreSoundPlayer extends SoundPlayer {

    public final Map<String, SoundResource> sounds;

    public ScoreSoundPlayer(Context context) {
        super(context, 1);
        j.e(context, "context");
        // The listener reads the sounds field when a load completes, not at registration, so the
        // map assigned below is what it finds.
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                ScoreSoundPlayer player = ScoreSoundPlayer.this;
                SoundResource sound = player.sounds.get("course_SCORE");
                if (sound != null) {
                    // It plays on every load-complete event without looking at sampleId or status.
                    SoundPlayer.playSound(player, sound, false, 2, null);
                }
            }
        });
        // Single-entry map holding the score sound under the course_SCORE key.
        this.sounds = i.t0(new kotlin.Pair<String, SoundResource>("course_SCORE",
             new SoundResource(R.raw.course_score_dialog)));
    }
}
