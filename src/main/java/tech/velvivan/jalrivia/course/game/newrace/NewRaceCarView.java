/*
 * Animates the player's race car through seven levels, each a CarLevelState subclass that plays an
 * enter, loop and exit animation on this view. The constructor starts level one's loop.
 * setCarLevel records the new level, asks the current state to exit, and passes a SetLevelAction
 * that builds the next state, makes it current and plays its enter with a RaceResetAction. Levels
 * one to three use the base enter and exit, which continue at once. Levels four to seven play
 * frame ranges, and levels four and five also play a sound when their state is created. Sound
 * effects come from a lazily created RaceSoundEffects whose pool is released on detach.
 */
package tech.velvivan.jalrivia.course.game.newrace;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import com.airbnb.lottie.LottieAnimationView;

import app.base.ViewUtils;
import app.audio.SoundPlayer;
import app.course.newrace.car.CarLevel;
import app.course.newrace.car.RaceCarCompositionListener;
import app.course.newrace.car.RaceResetAction;
import app.course.newrace.car.RaceSoundEffects;
import app.course.newrace.car.RaceSoundProvider;


public final class NewRaceCarView extends LottieAnimationView {

  /** 车辆尺寸 */
  public final int carWidth = ViewUtils.dpToPxInt(133.0f);
  public final int carHeight = ViewUtils.dpToPxInt(200.0f);

  /**
   * Passed as the last argument to ViewUtils.loopFrames by the level four to seven loops; nothing
   * in this view sets it.
   */
  public boolean reverse;

  public CarLevel carLevel;
  /**
   * The state whose animation is on screen. Only SetLevelAction.invoke replaces it, after the
   * previous state's exit has called back.
   */
  public CarLevelState currentState;
  /**
   * Holds a kotlin Lazy. getSoundHelper casts its value to RaceSoundEffects, so the sound pool is
   * created on first use.
   */
  public final Lazy soundHelper;

  public NewRaceCarView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // The state is assigned before playLoop runs, and carLevel starts at ONE to match it.
    this.currentState = new LevelOneCar();
    this.soundHelper = y0.o.a.i.n0(new RaceSoundProvider(context));
    this.carLevel = CarLevel.ONE;
    this.currentState.playLoop();
  }

  /**
   * 赛车动效状态抽象类
   *
   * 用来封装不同车辆动效的状态 每个状态包括
   * - [playEnter] 状态切换时的入场
   * - [playLoop] 状态下正常的动效循环
   * - [playExit] 状态切换时的出场
   */
  public abstract class CarLevelState {

    public final CarLevel level;

    public CarLevelState(CarLevel level) {
      this.level = level;
    }

    /**
     * The base loop sets repeat count -1, which makes Lottie repeat forever. It then loads the
     * level's image folder and JSON, with a RaceCarCompositionListener on this view.
     */
    public/* open */ void playLoop() {
      NewRaceCarView view = NewRaceCarView.this;
      CarLevel currentLevel = this.level;
      view.setRepeatCount(-1);
      ViewUtils.loadAnimation(
          view,
          currentLevel.imageFolder,
          currentLevel.jsonFile,
          new RaceCarCompositionListener(view)
      );
    }

    /**
     * The base enter and exit call nextAction straight away, so levels one to three switch with no
     * transition frames.
     */
    public/* open */ void playEnter(Function0<Unit> nextAction) {
      nextAction.invoke();
    }

    public/* open */ void playExit(Function0<Unit> nextAction) {
      nextAction.invoke();
    }


  }

  public final class LevelOneCar extends CarLevelState {

    public LevelOneCar() {
      super(CarLevel.ONE);
    }
  }

  public final class LevelTwoCar extends CarLevelState {

    public LevelTwoCar() {
      super(CarLevel.TWO);
    }
  }

  public final class LevelThreeCar extends CarLevelState {

    public LevelThreeCar() {
      super(CarLevel.THREE);
    }
  }

  // 创建时播放等级音效
  public final class LevelFourCar extends CarLevelState {

    public LevelFourCar() {
      super(CarLevel.FOUR);

      // Going through soundHelperOf creates the sound effects if they do not exist yet. The sound
      // plays when SetLevelAction builds this state, before its enter animation.
      RaceSoundEffects soundEffects = soundHelperOf(NewRaceCarView.this);

      SoundPlayer.SoundResource sound = soundEffects.sounds.get("LEVEL_FOUR_SOUND");
      // If the map has no entry for the key, the level change simply makes no sound.
      if (sound != null) {
        SoundPlayer.playSound(soundEffects,
            sound, false, 2, null);
      }
    }

    @Override
    public void playLoop() {
      // The loop repeats frames 10 to 36, which sit between the enter frames 0 to 9 and the exit
      // frames from 37.
      ViewUtils.loopFrames(
          NewRaceCarView.this, 10, 36, NewRaceCarView.this.reverse);
    }

    @Override
    public void playEnter(Function0<Unit> nextAction) {
      // Loads this level's animation first. The listener then plays the enter frames, so
      // nextAction waits for both the load and frames 0 to 9.
      ViewUtils.loadAnimation(NewRaceCarView.this, this.level.imageFolder, this.level.jsonFile,
          new LevelFourEnterAction(nextAction));
    }

    @Override
    public void playExit(Function0<Unit> nextAction) {
      // The exit plays frames 37 to 42 of the animation already loaded, then hands control to
      // nextAction.
      ViewUtils.playFramesThen(NewRaceCarView.this, 37, 42, nextAction);
    }

    /**
     * Function1 for loadAnimation; its argument is ignored and it always returns Unit.
     */
    private final class LevelFourEnterAction extends Lambda implements Function1 {

      final Function0<Unit> nextAction;

      public LevelFourEnterAction(Function0<Unit> nextAction) {
        super(1);
        this.nextAction = nextAction;
      }

      @Override
      public Object invoke(Object it) {
        ViewUtils.playFramesThen(NewRaceCarView.this, 0, 9,
            this.nextAction);
        return Unit.INSTANCE;
      }
    }
  }

  // 创建时播放等级音效
  public final class LevelFiveCar extends CarLevelState {

    public LevelFiveCar() {
      super(CarLevel.FIVE);

      RaceSoundEffects soundEffects = soundHelperOf(NewRaceCarView.this);

      SoundPlayer.SoundResource sound = soundEffects.sounds.get("LEVEL_FIVE_SOUND");
      if (sound != null) {
        SoundPlayer.playSound(soundEffects,
            sound, false, 2, null);
      }
    }

    @Override
    public void playLoop() {
      ViewUtils.loopFrames(
          NewRaceCarView.this, 10, 36, NewRaceCarView.this.reverse);
    }

    @Override
    public void playEnter(Function0<Unit> nextAction) {
      ViewUtils.loadAnimation(NewRaceCarView.this, this.level.imageFolder, this.level.jsonFile,
          new LevelFiveEnterAction(nextAction));
    }

    @Override
    public void playExit(Function0<Unit> nextAction) {
      // Same exit range as level four; levels six and seven run two frames longer, to 44.
      ViewUtils.playFramesThen(NewRaceCarView.this, 37, 42, nextAction);
    }

    private final class LevelFiveEnterAction extends Lambda implements Function1 {

      final Function0<Unit> nextAction;

      public LevelFiveEnterAction(Function0<Unit> nextAction) {
        super(1);
        this.nextAction = nextAction;
      }

      @Override
      public Object invoke(Object it) {
        ViewUtils.playFramesThen(NewRaceCarView.this, 0, 9,
            this.nextAction);
        return Unit.INSTANCE;
      }
    }
  }

  /**
   * Enter and loop match levels four and five, but this level plays no sound and its exit runs to
   * frame 44.
   */
  public final class LevelSixCar extends CarLevelState {

    public LevelSixCar() {
      super(CarLevel.SIX);
    }

    @Override
    public void playLoop() {
      ViewUtils.loopFrames(
          NewRaceCarView.this, 10, 36, NewRaceCarView.this.reverse);
    }

    @Override
    public void playEnter(Function0<Unit> nextAction) {
      ViewUtils.loadAnimation(NewRaceCarView.this, this.level.imageFolder, this.level.jsonFile,
          new LevelSixEnterAction(nextAction));
    }

    @Override
    public void playExit(Function0<Unit> nextAction) {
      ViewUtils.playFramesThen(NewRaceCarView.this, 37, 44, nextAction);
    }

    private final class LevelSixEnterAction extends Lambda implements Function1 {

      final Function0<Unit> nextAction;

      public LevelSixEnterAction(Function0<Unit> nextAction) {
        super(1);
        this.nextAction = nextAction;
      }

      @Override
      public Object invoke(Object it) {
        ViewUtils.playFramesThen(NewRaceCarView.this, 0, 9,
            this.nextAction);
        return Unit.INSTANCE;
      }
    }
  }

  public final class LevelSevenCar extends CarLevelState {

    public LevelSevenCar() {
      super(CarLevel.SEVEN);
    }

    @Override
    public void playLoop() {
      ViewUtils.loopFrames(
          NewRaceCarView.this, 10, 36, NewRaceCarView.this.reverse);
    }

    @Override
    public void playEnter(Function0<Unit> nextAction) {
      ViewUtils.loadAnimation(NewRaceCarView.this, this.level.imageFolder, this.level.jsonFile,
          new LevelSevenEnterAction(nextAction));
    }

    @Override
    public void playExit(Function0<Unit> nextAction) {
      ViewUtils.playFramesThen(NewRaceCarView.this, 37, 44, nextAction);
    }

    private final class LevelSevenEnterAction extends Lambda implements Function1 {

      final Function0<Unit> nextAction;

      public LevelSevenEnterAction(Function0<Unit> nextAction) {
        super(1);
        this.nextAction = nextAction;
      }

      @Override
      public Object invoke(Object it) {
        ViewUtils.playFramesThen(NewRaceCarView.this, 0, 9,
            this.nextAction);
        return Unit.INSTANCE;
      }
    }
  }

  /** The race's mark that it has the car's animation running: set as the race starts, pauses and resumes the car. */
  public boolean animating;

  /**
   * Returns the flag the race sets, not the library's own playback state, so callers see whatever
   * was last passed to setAnimating.
   */
  @Override
  public boolean isAnimating() {
    return this.animating;
  }

  public void setAnimating(boolean animating) {
    this.animating = animating;
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // The sound pool is freed whenever the view leaves the window. If no sound was used yet, the
    // Lazy is forced first and then released.
    releaseSound();
  }

  /**
   * 释放音频
   */
  public final void releaseSound() {
    getSoundHelper().soundPool.release();
  }

  private final RaceSoundEffects getSoundHelper() {
    return (RaceSoundEffects) this.soundHelper.getValue();
  }

  /**
   * A static accessor that lets the inner state classes reach the private lazy getter.
   */
  public static final RaceSoundEffects soundHelperOf(NewRaceCarView soundProvider) {
    return soundProvider.getSoundHelper();
  }

  /*
  获取当前的赛车等级
  */
  public final CarLevel getCarLevel() {
    return this.carLevel;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    setMeasuredDimension(
        ImageView.resolveSize(this.carWidth, widthMeasureSpec),
        ImageView.resolveSize(this.carHeight, heightMeasureSpec)
    );
  }

  public final void setCarLevel(CarLevel  value) {
    // Ignored while detached, or when the current state already shows this level. carLevel changes
    // at once, but currentState changes only after playExit calls back, so getCarLevel can run
    // ahead of the animation on screen.
    if (isAttachedToWindow() && this.currentState.level != value) {
      this.carLevel = value;
      this.currentState.playExit(new SetLevelAction(value));
    }
  }

  public final class SetLevelAction extends Lambda<Unit> implements Function0<Unit> {

    public final NewRaceCarView outer = NewRaceCarView.this;

    final CarLevel value;

    public SetLevelAction(CarLevel value) {
      super(0);
      this.value = value;
    }

    @Override
    public Unit invoke() {
      NewRaceCarView view = NewRaceCarView.this;
      CarLevel newLevel = this.value;
      CarLevelState state;
      // Each of the seven levels maps to its state class. Any other value reaches the throw, and a
      // null level throws NullPointerException at the switch.
      switch (newLevel) {
        case ONE:
          state = view.new LevelOneCar();
          break;
        case TWO:
          state = view.new LevelTwoCar();
          break;
        case THREE:
          state = view.new LevelThreeCar();
          break;
        case FOUR:
          state = view.new LevelFourCar();
          break;
        case FIVE:
          state = view.new LevelFiveCar();
          break;
        case SIX:
          state = view.new LevelSixCar();
          break;
        case SEVEN:
          state = view.new LevelSevenCar();
          break;
        default:
          throw new NoWhenBranchMatchedException();
      }
      // The new state must be current before playEnter, because the enter animation and
      // RaceResetAction run against this view's currentState.
      view.currentState = state;
      NewRaceCarView.this.currentState
          .playEnter(new RaceResetAction(this));

      return Unit.INSTANCE;
    }
  }
}
