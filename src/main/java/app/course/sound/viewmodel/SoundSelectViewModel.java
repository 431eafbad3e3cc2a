/*
 * Reads and writes a course's sound settings through the repository's sharedPreferences. The two
 * boolean getters read their keys on each call rather than the whiteNoiseEnabled field. The two
 * setters store strings under key_background_sound_name and key_background_sound_url. The
 * constructor does not set settings or cache, so both start null.
 */
package app.course.sound.viewmodel;

import app.course.repository.CourseRepository;
import app.course.training.TimerController;
import app.course.training.TrainingTask;
import app.learning.model.BackgroundSound;
import app.storage.prefs.PrefsHelper;
import b1.t.c.Intrinsics;

import java.util.List;
import java.util.Objects;

import x0.n.e0;
import x0.n.r0;

public final class SoundSelectViewModel extends r0 {

  public final e0<Boolean> whiteNoiseEnabled;
  public final e0<Double> volumeLive;
  public final e0<Integer> indexLive;
  public final e0<List<BackgroundSound>> listLive;
  public TrainingTask settings;
  public TimerController cache;
  public final CourseRepository repository;


  public final boolean isWhiteNoiseEnabled() {
    // true is passed with the key as the second argument of getBoolean.
    return this.repository.sharedPreferences
        .getBoolean("key_white_noise_enable", true);
  }

  public final boolean isFocusAlertEnabled() {
    return this.repository.sharedPreferences
        .getBoolean("key_focus_alert_enable", true);
  }

  public final void setBackgroundSoundName(String value) {
    Intrinsics.e(value, "value");
    CourseRepository repository = this.repository;
    // value is stored unchanged; if the repository or the preferences object is null,
    // requireNonNull stops the call with NullPointerException.
    Objects.requireNonNull(repository);
    Intrinsics.e(value, "value");
    PrefsHelper prefs = repository.sharedPreferences;
    Objects.requireNonNull(prefs);
    Intrinsics.e(value, "value");
    prefs.putString("key_background_sound_name", value);
  }

  public final void setBackgroundSoundUrl(String value) {
    Intrinsics.e(value, "value");
    CourseRepository repository = this.repository;
    Objects.requireNonNull(repository);
    Intrinsics.e(value, "value");
    PrefsHelper prefs = repository.sharedPreferences;
    Objects.requireNonNull(prefs);
    Intrinsics.e(value, "value");
    prefs.putString("key_background_sound_url", value);
  }

  public SoundSelectViewModel(CourseRepository courseRepository) {
    Intrinsics.e(courseRepository, "courseRepository");
    this.repository = courseRepository;
    this.whiteNoiseEnabled = new e0<>();
    // Double.MIN_VALUE is the smallest positive double, not a negative number.
    this.volumeLive = new e0<>(Double.MIN_VALUE);
    this.indexLive = new e0<>();
    this.listLive = new e0<>();


  }
}
