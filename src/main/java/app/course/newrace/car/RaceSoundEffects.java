/*
 * A SoundPlayer for the race that registers four raw sound resources under fixed string keys.
 */
package app.course.newrace.car;

import android.content.Context;

import java.util.Map;

import app.audio.SoundPlayer;
import kotlin.Pair;
import tech.velvivan.jalrivia.full.R;

public final class RaceSoundEffects extends SoundPlayer {
  public final Map<String, SoundPlayer.SoundResource> sounds;

  public RaceSoundEffects(Context context) {
    super(context, 1);
    // The map is built once in the constructor. Lookups must use exactly these key strings, for
    // example COIN_SOUND.
    this.sounds = b1.o.e_2.t(new Pair<>(
            "COIN_SOUND", new SoundPlayer.SoundResource(R.raw.course_new_car_coin)),
        new Pair<>("WATER_SOUND", new SoundPlayer.SoundResource(R.raw.course_new_car_water)),
        new Pair<>("LEVEL_FOUR_SOUND", new SoundPlayer.SoundResource(R.raw.course_new_car_level4)),
        new Pair<>("LEVEL_FIVE_SOUND", new SoundPlayer.SoundResource(R.raw.course_new_car_level5)));
  }
}
