/*
 * Wraps a Lottie sound animation as a play/stop toggle. toggle flips playing, then either plays
 * frames 75 to 80 at 0.2 speed or returns to rest frame 74. It then runs startSound or stopSound.
 */
package tech.velvivan.jalrivia.training.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import app.base.ViewUtils;

import com.airbnb.lottie.LottieAnimationView;

import lang.Unit;
import lang.runtime.functions.ZeroArgCallback;

import tech.velvivan.jalrivia.full.R;

import unnamed.NoOpFirstLambda;

public final class SoundAnimationView extends LottieAnimationView {

  /**
   * First and last frames of the playing segment, which begins just after rest frame 74.
   */
  public static final int[] PLAYING_FRAMES = new int[] {75, 80};

  public ZeroArgCallback<Unit> stopSound = NoOpFirstLambda.SECOND;
  public ZeroArgCallback<Unit> startSound = NoOpFirstLambda.FIRST;

  public boolean playing;

  public SoundAnimationView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    setAnimation(R.raw.training_sound_animation);
    resetFrame();
  }

  public final void toggle() {
    ZeroArgCallback<Unit> callback;
    if (playing) {
      playing = false;
      resetFrame();
      callback = stopSound;
    } else {
      playing = true;
      setSpeed(0.2F);
      ViewUtils.playFrames(this, PLAYING_FRAMES[0], PLAYING_FRAMES[1], false, 4);
      callback = startSound;
    }

    // Runs after the flag and frames have changed, so the callback sees the new state.
    callback.invoke();
  }

  public final ZeroArgCallback<Unit> getStartSound() {
    return startSound;
  }

  public final ZeroArgCallback<Unit> getStopSound() {
    return stopSound;
  }

  public final void resetFrame() {
    setFrame(74);
    g();
  }

  /**
   * Changes only the flag, with no frame change or callback; the next toggle acts on the new
   * value.
   */
  public final void setPlaying(boolean playing) {
    this.playing = playing;
  }

  public final void setStartSound(ZeroArgCallback<Unit> startSound) {
    this.startSound = startSound;
  }

  public final void setStopSound(ZeroArgCallback<Unit> stopSound) {
    this.stopSound = stopSound;
  }
}
