/*
 * Builds a SoundPlayer, passing the context and 1 to its constructor, that holds three rocket
 * effects keyed by string: launch, speed and wing expand, each wrapped as a SoundResource from a
 * raw resource id.
 */
package e.a.b.a.rocket;

import android.content.Context;

import app.audio.SoundPlayer;

import java.util.Map;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import tech.velvivan.jalrivia.full.R;

/**
 * Rocket 音效资源
 *
 */
public final class RocketSoundMap extends SoundPlayer {
    public final Map<String, SoundResource> sounds;

    public RocketSoundMap(Context context) {
        super(context, 1);
        Intrinsics.checkNotNullParameter(context, "context");
        this.sounds = b1.o.e_2.t(
                new Pair<>("ROCKET_LAUNCH_SOUND", new SoundResource(R.raw.course_rocket_launch)),
                new Pair<>("ROCKET_SPEED_SOUND", new SoundResource(R.raw.course_rocket_speed)),
                new Pair<>("ROCKET_WING_SOUND", new SoundResource(R.raw.course_rocket_wing_expand))
        );
    }
}
