package app.attention.state;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.audio.SoundPlayer;
import kotlinx.coroutines.Job;
import tech.velvivan.jalrivia.full.R;

/**
 * The plant-tree game's sounds: the watering car's enter, loop and exit, the sun rising, a grown tree and a reward
 * bubble. job is the pending switch from the enter sound to the loop (WateringEnterSoundTask).
 */
public final class TreeSoundHelper extends SoundPlayer {
    public Job job;
    public final Map<String, SoundResource> sounds = new HashMap<>();

    public TreeSoundHelper(Context context) {
        super(context, 4);
        sounds.put("WATERING_ENTER", new SoundResource(R.raw.course_tree_watering_enter));
        sounds.put("WATERING_LOOP", new SoundResource(R.raw.course_tree_watering_loop));
        sounds.put("WATERING_EXIT", new SoundResource(R.raw.course_tree_watering_exit));
        sounds.put("SUN_RISE", new SoundResource(R.raw.course_tree_sun_rise));
        sounds.put("TREE_GROWN", new SoundResource(R.raw.course_tree_tree_grown));
    }

    /** Plays the named sound once. */
    public final void playOnce(String name) {
        SoundResource sound = sounds.get(name);
        if (sound != null) {
            play(sound, false);
        }
    }
}
