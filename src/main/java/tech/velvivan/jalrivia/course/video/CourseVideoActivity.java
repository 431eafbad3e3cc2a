/*
 * Plays a course video with autoplay and the pause button turned off, and steers playback from two
 * flows on DataStore's schoolCache. Each duration value, and a zero whenever the vibration flow
 * emits anything but true, goes to a PerformanceLevelMonitor. The monitor holds two callbacks: one
 * pauses playback on LOW and resumes it otherwise, and the other starts a one-time reminder slide.
 * When the video ends, the activity sets RESULT_OK and exits.
 */
package tech.velvivan.jalrivia.course.video;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;

import app.data.DataStore;
import app.training.api.TrainingViewModel;
import app.course.training.PerformanceLevel;
import app.course.training.PerformanceLevelMonitor;
import app.reminder.BaseVideoActivity;
import app.reminder.ReminderAnimatorListener;
import app.user.Utils;
import app.rx.DisposableUtilsKt;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.exoplayer2.Player;
import app.util.log.Logger;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;

@Route(path = "/course/video")
public final class CourseVideoActivity extends BaseVideoActivity {

	/**
	 * Set on the first reminder run, so later invocations do nothing for this activity instance.
	 */
	public boolean reminderStarted;
	/**
	 * Lazy because the window and view widths are not available yet when the constructor runs.
	 */
	public final Lazy reminderOffset;
	public final PerformanceLevelMonitor videoController = new PerformanceLevelMonitor();
	public final a1.b.h.a disposables = new a1.b.h.a();

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		// The lifecycle state passed to both bindLifecycle calls below.
		Lifecycle.State state = Lifecycle.State.RESUMED;
		setContentView(R.layout.course_activity_course_video);
		// setContentView runs first, so the layout already exists when the base class's onCreate
		// runs.
		super.onCreate(savedInstanceState);
		getPlayer().setShowPauseButton(false);
		getPlayer().addPlayerListener(new y0.j.a.a.f1_2.a() {
			@Override
			public void onIsLoadingChanged(boolean b) {
				ProgressBar progress_bar = (ProgressBar) CourseVideoActivity.this.findCachedView(R.id.progress_bar);
				// The progress bar is shown while the player reports loading and removed from the
				// layout (GONE) otherwise.
				progress_bar.setVisibility(b ? View.VISIBLE : View.GONE);
			}
		});
		DataStore dataStore = DataStore.INSTANCE;
		TrainingViewModel schoolCache = dataStore.schoolCache;
		// Each subscription is skipped when schoolCache or its flow is null, which leaves the
		// monitor without that input.
		if (schoolCache != null) {
			a1.b.n.a<Double> durationFlow = schoolCache.getDurationFlow();
			if (durationFlow != null) {
				final class PositionObserver extends Lambda implements Function1 {
					@Override
					public Object invoke(final Object o) {
						Double it = (Double) o;
						PerformanceLevelMonitor videoController2 = CourseVideoActivity.this.videoController;
						double doubleValue = it;
						videoController2.updateLevel(doubleValue);
						return Unit.INSTANCE;
					}

					PositionObserver() {
						super(1);
					}
				}
				// Both subscriptions are added to disposables, and onDestroy calls d() on it.
				DisposableUtilsKt.addAllTo(Utils.bindLifecycle(durationFlow, this, state, null, null, null,
						new PositionObserver(), 28), CourseVideoActivity.this.disposables);
			}
		}
		TrainingViewModel schoolCache2 = dataStore.schoolCache;
		if (schoolCache2 != null) {
			a1.b.n.a<Boolean> vibrationFlow = schoolCache2.getVibrationFlow();
			if (vibrationFlow != null) {
				final class VisibilityObserver extends Lambda implements Function1 {
					@Override
					public Object invoke(final Object o) {
						// Boolean.TRUE.equals treats null as not true, so both false and null push
						// the level to 0.0.
						if (!Boolean.TRUE.equals((Boolean) o)) {
							CourseVideoActivity.this.videoController.updateLevel(0.0);
						}
						return Unit.INSTANCE;
					}

					VisibilityObserver() {
						super(1);
					}
				}
				DisposableUtilsKt.addAllTo(Utils.bindLifecycle(vibrationFlow, this, state, null, null, null,
						new VisibilityObserver(), 28), CourseVideoActivity.this.disposables);
			}
		}
		// Slides the reminder image and text across the screen, only the first time.
		final class ReminderAnimator extends FunctionReferenceImpl implements Function0 {
			ReminderAnimator(CourseVideoActivity courseVideoActivity) {
				super(0, courseVideoActivity, CourseVideoActivity.class, "animateReminder", "animateReminder()V", 0);
			}

			@Override
			public Object invoke() {
				CourseVideoActivity receiver = (CourseVideoActivity) this.receiver;
				if (!receiver.reminderStarted) {
					receiver.reminderStarted = true;
					ImageView animation_image = (AppCompatImageView) receiver.findCachedView(R.id.animation_image);
					// The original x positions are captured before anything moves and passed, with
					// both animators, to ReminderAnimatorListener.
					float originImageX = animation_image.getX();
					TextView text_reminder = (AppCompatTextView) receiver.findCachedView(R.id.text_reminder);
					float originTextX = text_reminder.getX();
					// Given a single value, each animator runs from the view's current
					// translationX to reminderOffset. Both animators share one 8-second linear
					// set.
					ObjectAnimator imageAnimator = ObjectAnimator.ofFloat((AppCompatImageView) receiver.findCachedView(R.id.animation_image), View.TRANSLATION_X, ((Number) receiver.reminderOffset.getValue()).floatValue());
					ObjectAnimator textAnimator = ObjectAnimator.ofFloat((AppCompatTextView) receiver.findCachedView(R.id.text_reminder), View.TRANSLATION_X, ((Number) receiver.reminderOffset.getValue()).floatValue());
					AnimatorSet animSet = new AnimatorSet();
					animSet.playTogether(imageAnimator, textAnimator);
					animSet.setDuration(8000L);
					animSet.setInterpolator(new LinearInterpolator());
					animSet.addListener(new ReminderAnimatorListener(receiver,imageAnimator, textAnimator, originImageX, originTextX));
					animSet.start();
				}
				return Unit.INSTANCE;
			}
		}

		ReminderAnimator reminderAnimator = new ReminderAnimator(this);

		final class PlaybackStateObserver extends Lambda implements Function1 {
			@Override
			public Object invoke(final Object o) {
				PerformanceLevel it = (PerformanceLevel) o;
				if (it == PerformanceLevel.LOW) {
					CourseVideoActivity.this.pausePlayback();
					Logger.log("CourseVideoActivity, ExoPlayer暂停播放");
				} else {
					CourseVideoActivity.this.resumePlayback();
					Logger.log("CourseVideoActivity, ExoPlayer恢复播放");
				}
				return Unit.INSTANCE;
			}

			PlaybackStateObserver() {
				super(1);
			}
		}

		PlaybackStateObserver playbackStateObserver = new PlaybackStateObserver();
		PerformanceLevelMonitor monitor = videoController;
		// Which events trigger each callback is decided inside PerformanceLevelMonitor.
		monitor.onLowPerformance = reminderAnimator;
		monitor.onLevelChanged = playbackStateObserver;
	}

	public CourseVideoActivity() {
		// Distance that moves the reminder fully across and off the screen.
		final class ReminderOffsetCalculator extends Lambda implements Function0 {
			@Override
			public Object invoke() {
				DisplayMetrics dm = new DisplayMetrics();
				WindowManager windowManager = CourseVideoActivity.this.getWindowManager();
				windowManager.getDefaultDisplay().getMetrics(dm);
				int screenWidth = dm.widthPixels;
				ImageView animation_image = (AppCompatImageView) CourseVideoActivity.this.findCachedView(R.id.animation_image);
				int imageWidth = animation_image.getWidth();
				TextView text_reminder = (AppCompatTextView) CourseVideoActivity.this.findCachedView(R.id.text_reminder);
				int textWidth = text_reminder.getWidth();
				// Example: a 1080 px screen, a 200 px image and 300 px of text give 1580, enough
				// to carry either view past the right edge from any on-screen start. The value is
				// cached after its first use.
				return (float) (screenWidth + imageWidth + textWidth);
			}

			ReminderOffsetCalculator() {
				super(0);
			}
		}
		reminderOffset = kotlin.LazyKt.lazy(new ReminderOffsetCalculator());
	}

	@Override
	public boolean isAutoPlayEnabled() {
		return false;
	}

	@Override
	public void onVideoEnded() {
		super.onVideoEnded();
		// The caller receives RESULT_OK, which is set before exit() is called.
		setResult(Activity.RESULT_OK);
		exit();
	}

	@Override
	public void onDestroy() {
		this.disposables.d();
		super.onDestroy();
	}

	@Override
	public View findCachedView(int id) {
		// The map is created on the first lookup, and each id is resolved by findViewById once and
		// then served from the map. A null result is stored too, but because get returns null
		// again, that id is looked up again next time.
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View)this.viewCache.get(id);
		if (view == null) {
			view = this.findViewById(id);
			this.viewCache.put(id, view);
		}
		return view;
	}

	/**
	 * Keyed by view id and kept for the activity's lifetime, so cached views are not refreshed if
	 * the content view changes.
	 */
	public HashMap viewCache;
}
