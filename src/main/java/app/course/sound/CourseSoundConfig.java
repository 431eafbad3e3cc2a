/*
 * A SoundPlayer whose soundsByName map is built from two pairs, keyed LOW_FOCUS and TASK_FINISH.
 * Each key points to a raw resource, for the low-focus warning or the task-finish sound.
 */
package app.course.sound;

import android.content.Context;

import app.audio.SoundPlayer;
import kotlin.Pair;
import b1.o.e_2;
import b1.t.c.Intrinsics;

import java.util.Map;

import tech.velvivan.jalrivia.full.R;

public final class CourseSoundConfig extends SoundPlayer {

  public final Map<String, SoundResource> soundsByName;

  public CourseSoundConfig(Context context) {
    super(context, 1);
    Intrinsics.e(context, "context");
    this.soundsByName = e_2.t(new Pair<>("LOW_FOCUS", new SoundResource(R.raw.course_class_task_low_focus_warning)), new Pair<>("TASK_FINISH", new SoundResource(R.raw.course_class_task_finish)));
  }
}
