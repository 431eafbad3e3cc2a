/*
 * Sound player for the game that loads six named raw sounds into soundMap and tracks which of four
 * interruptible sounds is current. switchSound stops the stream of the current interruptible sound
 * before recording the new one. Callers then look the sound up in soundMap and play it themselves.
 */
package app.lanriria.ui;

import android.content.Context;

import app.audio.SoundPlayer;

import java.util.Map;
import java.util.Set;

import tech.velvivan.jalrivia.full.R;

public final class LanriRiaSoundManager extends SoundPlayer {
    public static final Set<String> SOUND_KEYS;
    public String currentSound;
    public final Map<String, SoundResource> soundMap;

    static {
        // Only these four keys take part in switching. The two big excavator sounds are outside
        // the set, so switching never stops them and they never become current.
        SOUND_KEYS = b1.o.e_2.C(new String[]{"SHOVEL", "SUCTION_GOLD", "EXCAVATE", "SWITCH_MASK"});
    }

    public LanriRiaSoundManager(Context context) {
        super(context, 3);
        kotlin.Pair[] pairs = new kotlin.Pair[6];
        pairs[0] = new kotlin.Pair<>("SHOVEL", new SoundResource(R.raw.course_lanriria_shovel));
        pairs[1] = new kotlin.Pair<>("SUCTION_GOLD", new SoundResource(R.raw.course_lanriria_suction_gold));
        pairs[2] = new kotlin.Pair<>("EXCAVATE", new SoundResource(R.raw.course_lanriria_excavato));
        pairs[3] = new kotlin.Pair<>("SWITCH_MASK", new SoundResource(R.raw.course_lanriria_switch_mask_sound));
        pairs[4] = new kotlin.Pair<>("BIG_EXCAVATOR_IN", new SoundResource(R.raw.course_lanriria_big_excavato_in));
        pairs[5] = new kotlin.Pair<>("BIG_EXCAVATOR_DIG_GOLD", new SoundResource(R.raw.course_lanriria_big_excavato_dig_gold));
        // Each key maps to one resource, and the lookups in switchSound and in callers use these
        // keys.
        this.soundMap = b1.o.e_2.t(pairs);
    }

    // Stops the current looping sound when switching between the interruptible ones
    public final void switchSound(String sound) {
        Set<String> keys = LanriRiaSoundManager.SOUND_KEYS;
        String current = this.currentSound;
        // currentSound changes only here, and only to one of SOUND_KEYS. This
        // method does not play the new sound; callers play it.
        if(keys.contains(sound)) {
            // For example, if the current sound is SHOVEL and EXCAVATE is requested, SHOVEL's
            // stream is stopped and EXCAVATE is recorded. A request for BIG_EXCAVATOR_IN changes
            // nothing.
            if(keys.contains(current)) {
                SoundResource resource = this.soundMap.get(this.currentSound);
                // Stops the stream recorded for the current sound's ID. If the current key has no
                // resource, stream 0 is passed.
                this.soundPool.stop((resource == null ? 0 : this.streamIds.get(resource.soundId)));
            }
            this.currentSound = sound;
        }
    }
}
