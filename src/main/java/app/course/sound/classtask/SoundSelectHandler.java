/*
 * Applies a background sound chosen by index. The element at that index of items is cast to
 * BackgroundSound. Its webUrl and name are stored through the activity's view model, and its
 * webUrl is then played by ClassTaskActivity.playBackgroundSoundUrl.
 */
package app.course.sound.classtask;

import app.learning.model.BackgroundSound;
import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Lambda;

import java.util.List;

import tech.velvivan.jalrivia.course.classtask.activity.ClassTaskActivity;

public final class SoundSelectHandler extends Lambda implements Function1 {

  public SoundSelectHandler(List list, ClassTaskActivity activity) {
    super(1);
    this.items = list;
    this.activity = activity;

  }

  @Override
  public Object j(Object value) {
    // An index outside items fails in List.get before anything is stored.
    int it = ((Number) value).intValue();
    ClassTaskActivity activity = this.activity;
    int index = ClassTaskActivity.INITIAL_INDEX;
    activity.getViewModel().setBackgroundSoundUrl(((BackgroundSound) this.items.get(it)).webUrl);
    this.activity.getViewModel().setBackgroundSoundName(((BackgroundSound) this.items.get(it)).name);
    ClassTaskActivity.playBackgroundSoundUrl(this.activity, ((BackgroundSound) this.items.get(it)).webUrl);
    return Unit.a;
  }

  public final List items;

  public final ClassTaskActivity activity;
}
