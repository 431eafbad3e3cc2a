/*
 * Draws a Lottie car animation with the current attention number over it, and moves the animation
 * between an idle state and five levels chosen from attention. Callers feed values through
 * updateAttention and resetToIdle; both call dispatchState, which maps isWatering and attention to
 * a CarAction and hands it to currentState. Each state handler plays frame ranges on the shared
 * LottieDrawable and reports its successor to StateDoneCallback, which installs it and dispatches
 * again until a handler answers with itself. isTransitioning blocks new dispatches while a handler
 * is busy, and states change only while the view is attached to a window.
 */
package tech.velvivan.jalrivia.course.game.tree;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import app.attention.state.AttentionLevels;
import app.attention.state.WateringCarAnimationFactory;
import app.attention.state.WateringCarSizeProvider;
import app.attention.state.WateringCarTextPaintFactory;
import app.attention.state.ActionConsumer;
import app.attention.state.WateringEnterSoundAction;
import app.base.ViewUtils;
import app.rx.DisposableUtilsKt;
import app.ui.avatar.gradient.GradientColorInterpolator;

import com.airbnb.lottie.LottieDrawable;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.NoOpSecondLambda;
import unnamed.WateringCarMetricsAction;

import java.util.concurrent.TimeUnit;

public final class WateringCarView extends View {
    /**
     * Last value accepted by setAttention; it is drawn as text and, while watering, mapped to a
     * level. It starts at 0, which maps to ToIdle.
     */
    public float attention;
    /**
     * Turns an attention value into the text paint color, built from the AttentionLevels
     * thresholds and colors.
     */
    public final GradientColorInterpolator attentionColorEvaluator;
    public final Lazy carLottieDelegate;
    /**
     * Handler that receives the next CarAction; it starts as IdleState and is replaced only by
     * StateDoneCallback while attached.
     */
    public WateringCarStateHandler currentState;
    /**
     * Holds the timers made by postActionAfterDelay; onDetachedFromWindow clears it.
     */
    public final CompositeDisposable disposables;
    public final float textScale = 1.6F;
    /**
     * Each Lazy is assigned in the constructor, computes its value on the first getValue call and
     * keeps it; the private getters below unbox them.
     */
    public final Lazy textPaintDelegate;
    public final Lazy carHeightDelegate;
    public final Lazy carWidthDelegate;
    public final Lazy carYDelegate;
    public final Lazy attentionTextSizeDelegate;
    public final Lazy attentionTextCenterYDelegate;
    public final Lazy attentionTextCenterXDelegate;
    public final Lazy attentionTextBaselineYDelegate;
    /**
     * Set when dispatchState hands an action to currentState and cleared only in
     * StateDoneCallback; while it is set, dispatchState does nothing, so a handler must call its
     * done callback for dispatching to resume.
     */
    public boolean isTransitioning;
    /**
     * Only while this is true can dispatchState choose a level; resetToIdle sets it false.
     */
    public boolean isWatering;
    /**
     * The constructor sets a NoOpSecondLambda default; setPlayWateringEnterSound replaces it.
     */
    public Function0<Unit> playWateringEnterSoundAction;
    /**
     * Each level state invokes this just before it plays its exit frames toward idle.
     */
    public Function0<Unit> playWateringExitSoundAction;
    // Lottie frame ranges played when leaving idle for each level
    public final int[] toLevelOneFrames = new int[] {326, 340};
    public final int[] toLevelTwoFrames = new int[] {291, 305};
    public final int[] toLevelThreeFrames = new int[] {256, 270};
    public final int[] toLevelFourFrames = new int[] {221, 235};
    public final int[] toLevelFiveFrames = new int[] {361, 375};
    // Lottie frame ranges shown while staying at each level
    public final int[] levelOneFrames = new int[] {16, 40};
    public final int[] levelTwoFrames = new int[] {56, 80};
    public final int[] levelThreeFrames = new int[] {96, 120};
    public final int[] levelFourFrames = new int[] {136, 160};
    public final int[] levelFiveFrames = new int[] {176, 200};
    // Lottie frame ranges played when returning from each level to idle
    public final int[] exitLevelOneFrames = new int[] {341, 360};
    public final int[] exitLevelTwoFrames = new int[] {306, 325};
    public final int[] exitLevelThreeFrames = new int[] {271, 290};
    public final int[] exitLevelFourFrames = new int[] {236, 255};
    public final int[] exitLevelFiveFrames = new int[] {201, 220};

    /**
     * These static accessors return the lazily built values; the state classes reach the drawable
     * through carLottieOf.
     */
    public static final float attentionTextCenterYOf(WateringCarView view) {
        return view.getAttentionTextCenterY();
    }

    public static final float attentionTextSizeOf(WateringCarView view) {
        return view.getAttentionTextSize();
    }

    public static final LottieDrawable carLottieOf(WateringCarView view) {
        return view.getCarLottie();
    }

    public static final float carWidthOf(WateringCarView view) {
        return view.getCarWidth();
    }

    public static final Paint textPaintOf(WateringCarView view) {
        return view.getTextPaint();
    }

    /**
     * Builds a WateringEnterSoundAction for the view and runs it once on the main thread after a
     * timer. IdleState passes delay 0 and mask 1, so the mask wins and the timer fires after 100
     * ms; with mask 0, delayMillis is used as given.
     */
    public static void postActionAfterDelay(WateringCarView view, long delayMillis, int defaultsMask) {
        // Bit 0 of the mask selects the default delay of 100 ms
        long delay = (defaultsMask & 1) != 0 ? 100L : delayMillis;
        WateringEnterSoundAction action = new WateringEnterSoundAction(view);
        // Observable.timer emits on RxJava's computation scheduler by default, so observeOn moves
        // the action onto the main thread.
        Disposable disposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ActionConsumer<>(action));
        // disposables is only cleared on detach, so timers added after a re-attach still run.
        view.disposables.add(disposable);
    }

    /**
     * Reading any of these getters forces its delegate; the constructor forces the Lottie drawable
     * through setCallback.
     */
    private final LottieDrawable getCarLottie() {
        return (LottieDrawable) this.carLottieDelegate.getValue();
    }

    private final Paint getTextPaint() {
        return (Paint) this.textPaintDelegate.getValue();
    }

    private final float getCarHeight() {
        return ((Number) this.carHeightDelegate.getValue()).floatValue();
    }

    private final float getCarWidth() {
        return ((Number) this.carWidthDelegate.getValue()).floatValue();
    }

    /**
     * The vertical offset is kept as an int; onMeasure and onDraw both use it.
     */
    private final int getCarY() {
        return ((Number) this.carYDelegate.getValue()).intValue();
    }

    private final float getAttentionTextSize() {
        return ((Number) this.attentionTextSizeDelegate.getValue()).floatValue();
    }

    private final float getAttentionTextCenterY() {
        return ((Number) this.attentionTextCenterYDelegate.getValue()).floatValue();
    }

    private final float getAttentionTextCenterX() {
        return ((Number) this.attentionTextCenterXDelegate.getValue()).floatValue();
    }

    private final float getAttentionTextBaselineY() {
        return ((Number) this.attentionTextBaselineYDelegate.getValue()).floatValue();
    }

    /**
     * An equal value returns early, so repeated updates leave the paint alone; otherwise the value
     * is stored and the paint is recolored. Nothing here invalidates the view.
     */
    private final void setAttention(float value) {
        if (this.attention != value) {
            this.attention = value;
            this.getTextPaint().setColor(this.attentionColorEvaluator.interpolateColor(value));
        }
    }

    /**
     * Chooses an action from isWatering and attention and gives it to the current handler,
     * together with a new StateDoneCallback.
     */
    public final void dispatchState() {
        // Ignored mid-transition or while detached; a change made during a transition is picked up
        // by the dispatch that StateDoneCallback makes after installing a different state.
        if (!this.isTransitioning && this.isAttachedToWindow()) {
            this.isTransitioning = true;
            WateringCarStateHandler state = this.currentState;
            // Kept when not watering, or when watering with attention exactly 0.
            CarAction action = CarAction.ToIdle;
            // While watering, a non-zero attention value selects the target level
            if (this.isWatering) {
                float value = this.attention;
                if (value != 0.0F) {
                    // Example: 52 is not below 30 or 45 but is below 60, so it gives ToLevelThree;
                    // 70 or more gives ToLevelFive; a negative value gives ToLevelOne.
                    action = value < 30.0F ? CarAction.ToLevelOne
                            : value < 45.0F ? CarAction.ToLevelTwo
                            : value < 60.0F ? CarAction.ToLevelThree
                            : value < 70.0F ? CarAction.ToLevelFour : CarAction.ToLevelFive;
                }
            }

            // The handler calls done at once for level-to-level moves and same-level actions, but
            // only after an animation ends for moves into or out of idle.
            state.handleAction(action, new StateDoneCallback());
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is the car width, and height is the car height plus the carY offset. Both go
        // through resolveSize, so an exact or at-most spec from the parent can override them, and
        // the floats are truncated to int.
        this.setMeasuredDimension(resolveSize((int) this.getCarWidth(), widthMeasureSpec),
                resolveSize((int) this.getCarHeight() + this.getCarY(), heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Everything is drawn shifted down by carY, so the text X and baseline Y are measured from
        // the car's top, not the view's top.
        float carY = (float) this.getCarY();
        // Saving here and restoring in finally keeps the translate from leaking into later drawing
        // if a draw call throws.
        int savedCount = canvas.save();
        canvas.translate(0.0F, carY);

        try {
            this.getCarLottie().draw(canvas);
            // Shows the attention field, formatted by ViewUtils.formatValue, in the color last set
            // by setAttention.
            canvas.drawText(ViewUtils.formatValue(Float.valueOf(this.attention)), this.getAttentionTextCenterX(),
                    this.getAttentionTextBaselineY(), this.getTextPaint());
        } finally {
            canvas.restoreToCount(savedCount);
        }

    }

    /**
     * The constructor makes this view the Lottie drawable's callback, so each invalidation from
     * the drawable redraws the whole view; the drawable argument is not checked.
     */
    @Override
    public void invalidateDrawable(Drawable drawable) {
        this.invalidate();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.getCarLottie().endAnimation();
        this.disposables.clear();
    }

    /**
     * Stops the animation, leaves watering mode and dispatches, which maps to ToIdle. If a
     * transition is running, this dispatch is ignored, and ToIdle waits for the next dispatch from
     * StateDoneCallback.
     */
    public final void resetToIdle() {
        this.getCarLottie().stop();
        this.isWatering = false;
        this.dispatchState();
    }

    /**
     * Level states read the exit action through its getter at the moment they leave a level, so a
     * replacement applies from the next exit on.
     */
    public final Function0<Unit> getPlayWateringEnterSound() {
        return this.playWateringEnterSoundAction;
    }

    public final void setPlayWateringEnterSound(Function0<Unit> action) {
        this.playWateringEnterSoundAction = action;
    }

    public final Function0<Unit> getPlayWateringExitSound() {
        return this.playWateringExitSoundAction;
    }

    public final void setPlayWateringExitSound(Function0<Unit> action) {
        this.playWateringExitSoundAction = action;
    }

    /**
     * Stores the value, which recolors the text, then dispatches. During a transition the drawn
     * number still changes, but no level is chosen until the next dispatch.
     */
    public final void updateAttention(float attention) {
        this.setAttention(attention);
        this.dispatchState();
    }

    /**
     * The delegates are assigned before setCallback, because setCallback forces carLottieDelegate
     * and builds the LottieDrawable during construction. The view starts in IdleState with
     * attention 0.
     */
    public WateringCarView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        this.carLottieDelegate = LazyKt.lazy(new WateringCarAnimationFactory(this, context));
        this.textPaintDelegate = LazyKt.lazy(new WateringCarTextPaintFactory(this, context));
        this.carWidthDelegate = LazyKt.lazy(new WateringCarMetricsAction(5, this));
        this.carHeightDelegate = LazyKt.lazy(new WateringCarMetricsAction(4, this));
        this.carYDelegate = LazyKt.lazy(new WateringCarSizeProvider(this));
        this.attentionTextSizeDelegate = LazyKt.lazy(new WateringCarMetricsAction(3, this));
        this.attentionTextCenterYDelegate = LazyKt.lazy(new WateringCarMetricsAction(2, this));
        this.attentionTextCenterXDelegate = LazyKt.lazy(new WateringCarMetricsAction(1, this));
        this.attentionTextBaselineYDelegate = LazyKt.lazy(new WateringCarMetricsAction(0, this));
        this.currentState = new IdleState();
        this.playWateringEnterSoundAction = NoOpSecondLambda.FIRST;
        this.playWateringExitSoundAction = NoOpSecondLambda.SECOND;
        this.attentionColorEvaluator = new GradientColorInterpolator(context, AttentionLevels.ATTENTION_THRESHOLDS, AttentionLevels.ATTENTION_COLORS);
        this.disposables = new CompositeDisposable();
        // Forces the Lottie drawable; from here on its invalidations reach invalidateDrawable.
        this.getCarLottie().setCallback(this);
    }

    /**
     * Every handler shown calls done once per action, with its next state or with itself; until
     * that call, isTransitioning stays set.
     */
    public interface WateringCarStateHandler {
        void handleAction(CarAction action, Function1<? super WateringCarStateHandler, Unit> done);
    }

    /**
     * dispatchState gives ToIdle when not watering or when attention is 0; the five level actions
     * come from its attention thresholds.
     */
    public enum CarAction {
        ToIdle,
        ToLevelOne,
        ToLevelTwo,
        ToLevelThree,
        ToLevelFour,
        ToLevelFive;

        CarAction() {
        }
    }

    /**
     * The constructor starts the level five frame range, so creating the state is what switches
     * the animation. ToIdle plays the exit sound and the exit frames, then reports a new
     * IdleState. Other level actions report a new level state at once, and that state's
     * constructor switches frames with no frames in between.
     */
    public final class LevelFiveState implements WateringCarStateHandler {
        @Override
        public void handleAction(CarAction action, Function1<? super WateringCarStateHandler, Unit> done) {
            WateringCarStateHandler nextState;
            switch (action) {
                case ToIdle:
                    WateringCarView.this.getPlayWateringExitSound().invoke();
                    // Returns without calling done, so isTransitioning stays set until the exit
                    // frames finish and ExitToIdleCallback runs.
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.exitLevelFiveFrames[0], WateringCarView.this.exitLevelFiveFrames[1], null, new ExitToIdleCallback(done), 4);
                    return;
                case ToLevelOne:
                    nextState = new LevelOneState();
                    break;
                case ToLevelTwo:
                    nextState = new LevelTwoState();
                    break;
                case ToLevelThree:
                    nextState = new LevelThreeState();
                    break;
                case ToLevelFour:
                    nextState = new LevelFourState();
                    break;
                default:
                    // ToLevelFive lands here; reporting itself makes StateDoneCallback stop the
                    // dispatch loop.
                    done.invoke(this);
                    return;
            }

            done.invoke(nextState);
        }

        public LevelFiveState() {
            ViewUtils.playFrames(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.levelFiveFrames[0], WateringCarView.this.levelFiveFrames[1], false, 4);
        }

        /**
         * Reports a new IdleState once the exit frames end; StateDoneCallback sees that it differs
         * from this level state, installs it and dispatches again.
         */
        private final class ExitToIdleCallback implements Function0<Unit> {
            final Function1<? super WateringCarStateHandler, Unit> done;

            @Override
            public Unit invoke() {
                this.done.invoke(new IdleState());
                return Unit.INSTANCE;
            }

            ExitToIdleCallback(Function1<? super WateringCarStateHandler, Unit> done) {
                super();
                this.done = done;
            }
        }
    }

    /**
     * Has the same shape as LevelFiveState but uses the level four ranges; ToLevelFour falls to
     * default and reports this state.
     */
    public final class LevelFourState implements WateringCarStateHandler {
        @Override
        public void handleAction(CarAction action, Function1<? super WateringCarStateHandler, Unit> done) {
            WateringCarStateHandler nextState;
            switch (action) {
                case ToIdle:
                    WateringCarView.this.getPlayWateringExitSound().invoke();
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.exitLevelFourFrames[0], WateringCarView.this.exitLevelFourFrames[1], null, new ExitToIdleCallback(done), 4);
                    return;
                case ToLevelThree:
                    nextState = new LevelThreeState();
                    break;
                case ToLevelTwo:
                    nextState = new LevelTwoState();
                    break;
                case ToLevelOne:
                    nextState = new LevelOneState();
                    break;
                case ToLevelFive:
                    nextState = new LevelFiveState();
                    break;
                default:
                    done.invoke(this);
                    return;
            }

            done.invoke(nextState);
        }

        public LevelFourState() {
            ViewUtils.playFrames(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.levelFourFrames[0], WateringCarView.this.levelFourFrames[1], false, 4);
        }

        private final class ExitToIdleCallback implements Function0<Unit> {
            final Function1<? super WateringCarStateHandler, Unit> done;

            @Override
            public Unit invoke() {
                this.done.invoke(new IdleState());
                return Unit.INSTANCE;
            }

            ExitToIdleCallback(Function1<? super WateringCarStateHandler, Unit> done) {
                super();
                this.done = done;
            }
        }
    }

    /**
     * Has the same shape as the other level states with the level three ranges; ToLevelThree falls
     * to default.
     */
    public final class LevelThreeState implements WateringCarStateHandler {
        @Override
        public void handleAction(CarAction action, Function1<? super WateringCarStateHandler, Unit> done) {
            WateringCarStateHandler nextState;
            switch (action) {
                case ToIdle:
                    WateringCarView.this.getPlayWateringExitSound().invoke();
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.exitLevelThreeFrames[0], WateringCarView.this.exitLevelThreeFrames[1], null, new ExitToIdleCallback(done), 4);
                    return;
                case ToLevelTwo:
                    nextState = new LevelTwoState();
                    break;
                case ToLevelOne:
                    nextState = new LevelOneState();
                    break;
                case ToLevelFour:
                    nextState = new LevelFourState();
                    break;
                case ToLevelFive:
                    nextState = new LevelFiveState();
                    break;
                default:
                    done.invoke(this);
                    return;
            }

            done.invoke(nextState);
        }

        public LevelThreeState() {
            ViewUtils.playFrames(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.levelThreeFrames[0], WateringCarView.this.levelThreeFrames[1], false, 4);
        }

        private final class ExitToIdleCallback implements Function0<Unit> {
            final Function1<? super WateringCarStateHandler, Unit> done;

            @Override
            public Unit invoke() {
                this.done.invoke(new IdleState());
                return Unit.INSTANCE;
            }

            ExitToIdleCallback(Function1<? super WateringCarStateHandler, Unit> done) {
                super();
                this.done = done;
            }
        }
    }

    /**
     * Has the same shape as the other level states with the level two ranges; the case order
     * changes nothing, and ToLevelTwo falls to default.
     */
    public final class LevelTwoState implements WateringCarStateHandler {
        @Override
        public void handleAction(CarAction action, Function1<? super WateringCarStateHandler, Unit> done) {
            WateringCarStateHandler nextState;
            switch (action) {
                case ToLevelOne:
                    nextState = new LevelOneState();
                    break;
                case ToIdle:
                    WateringCarView.this.getPlayWateringExitSound().invoke();
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.exitLevelTwoFrames[0], WateringCarView.this.exitLevelTwoFrames[1], null, new ExitToIdleCallback(done), 4);
                    return;
                case ToLevelThree:
                    nextState = new LevelThreeState();
                    break;
                case ToLevelFour:
                    nextState = new LevelFourState();
                    break;
                case ToLevelFive:
                    nextState = new LevelFiveState();
                    break;
                default:
                    done.invoke(this);
                    return;
            }

            done.invoke(nextState);
        }

        public LevelTwoState() {
            ViewUtils.playFrames(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.levelTwoFrames[0], WateringCarView.this.levelTwoFrames[1], false, 4);
        }

        private final class ExitToIdleCallback implements Function0<Unit> {
            final Function1<? super WateringCarStateHandler, Unit> done;

            @Override
            public Unit invoke() {
                this.done.invoke(new IdleState());
                return Unit.INSTANCE;
            }

            ExitToIdleCallback(Function1<? super WateringCarStateHandler, Unit> done) {
                super();
                this.done = done;
            }
        }
    }

    /**
     * Has the same shape as the other level states with the level one ranges; ToLevelOne falls to
     * default.
     */
    public final class LevelOneState implements WateringCarStateHandler {
        @Override
        public void handleAction(CarAction action, Function1<? super WateringCarStateHandler, Unit> done) {
            WateringCarStateHandler nextState;
            switch (action) {
                case ToIdle:
                    WateringCarView.this.getPlayWateringExitSound().invoke();
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.exitLevelOneFrames[0], WateringCarView.this.exitLevelOneFrames[1], null, new ExitToIdleCallback(done), 4);
                    return;
                case ToLevelTwo:
                    nextState = new LevelTwoState();
                    break;
                case ToLevelThree:
                    nextState = new LevelThreeState();
                    break;
                case ToLevelFour:
                    nextState = new LevelFourState();
                    break;
                case ToLevelFive:
                    nextState = new LevelFiveState();
                    break;
                default:
                    done.invoke(this);
                    return;
            }

            done.invoke(nextState);
        }

        public LevelOneState() {
            ViewUtils.playFrames(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.levelOneFrames[0], WateringCarView.this.levelOneFrames[1], false, 4);
        }

        private final class ExitToIdleCallback implements Function0<Unit> {
            final Function1<? super WateringCarStateHandler, Unit> done;

            @Override
            public Unit invoke() {
                this.done.invoke(new IdleState());
                return Unit.INSTANCE;
            }

            ExitToIdleCallback(Function1<? super WateringCarStateHandler, Unit> done) {
                super();
                this.done = done;
            }
        }
    }

    /**
     * Plays nothing when created. Each level action schedules the delayed enter action, plays that
     * level's entry frames, and reports the level state only when those frames end; ToIdle falls
     * to default and reports itself.
     */
    public final class IdleState implements WateringCarStateHandler {
        @Override
        public void handleAction(CarAction action, Function1<? super WateringCarStateHandler, Unit> done) {
            switch (action) {
                case ToLevelOne:
                    WateringCarView.postActionAfterDelay(WateringCarView.this, 0L, 1);
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.toLevelOneFrames[0], WateringCarView.this.toLevelOneFrames[1], null, () -> {
                        done.invoke(new LevelOneState());
                        return Unit.INSTANCE;
                    }, 4);
                    return;
                case ToLevelTwo:
                    WateringCarView.postActionAfterDelay(WateringCarView.this, 0L, 1);
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.toLevelTwoFrames[0], WateringCarView.this.toLevelTwoFrames[1], null, () -> {
                        done.invoke(new LevelTwoState());
                        return Unit.INSTANCE;
                    }, 4);
                    return;
                // Example: attention 52 while watering gives ToLevelThree. The enter action is
                // timed for 100 ms, frames 256 to 270 play, and then a new LevelThreeState starts
                // 96 to 120. The next dispatch sends ToLevelThree to that state, which reports
                // itself and ends the loop.
                case ToLevelThree:
                    WateringCarView.postActionAfterDelay(WateringCarView.this, 0L, 1);
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.toLevelThreeFrames[0], WateringCarView.this.toLevelThreeFrames[1], null, () -> {
                        done.invoke(new LevelThreeState());
                        return Unit.INSTANCE;
                    }, 4);
                    return;
                case ToLevelFour:
                    WateringCarView.postActionAfterDelay(WateringCarView.this, 0L, 1);
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.toLevelFourFrames[0], WateringCarView.this.toLevelFourFrames[1], null, () -> {
                        done.invoke(new LevelFourState());
                        return Unit.INSTANCE;
                    }, 4);
                    return;
                case ToLevelFive:
                    WateringCarView.postActionAfterDelay(WateringCarView.this, 0L, 1);
                    ViewUtils.playFramesThen(WateringCarView.carLottieOf(WateringCarView.this), WateringCarView.this.toLevelFiveFrames[0], WateringCarView.this.toLevelFiveFrames[1], null, () -> {
                        done.invoke(new LevelFiveState());
                        return Unit.INSTANCE;
                    }, 4);
                    return;
                default:
                    done.invoke(this);
            }

        }
    }

    /**
     * Receives each handler's result; it is the only place where currentState changes and where
     * isTransitioning is cleared.
     */
    private final class StateDoneCallback implements Function1<WateringCarStateHandler, Unit> {
        @Override
        public Unit invoke(WateringCarStateHandler newState) {
            // Cleared before the attachment check, so dispatching can resume after a reattach even
            // though a state reported while detached is discarded.
            WateringCarView.this.isTransitioning = false;
            // The state classes do not override equals, so this compares identity: a handler that
            // reports itself ends the loop, while any new instance, even of the same class, causes
            // another dispatch.
            if (WateringCarView.this.isAttachedToWindow() && !Intrinsics.areEqual(WateringCarView.this.currentState, newState)) {
                WateringCarView.this.currentState = newState;
                // The new dispatch reads the current isWatering and attention, so changes made
                // during the transition take effect here.
                WateringCarView.this.dispatchState();
            }

            return Unit.INSTANCE;
        }
    }
}
