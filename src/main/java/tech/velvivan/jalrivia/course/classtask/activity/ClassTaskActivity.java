/*
 * Runs a timed class task screen on top of BaseCourseActivity, tying its timer callbacks to
 * background audio, sound effects and an ongoing notification. When indexLive delivers a countdown
 * length, the activity sets the course duration, restores the timer, starts training and posts
 * notification 1818. The remaining-time listener and onTrainingEnded later rewrite that
 * notification with the same builder and id. The level listener scales the player volume and feeds
 * progressTicker, whose low-level action plays a LOW_FOCUS sound when focus alerts are on. Music
 * and focus buttons toggle stored settings through ControlButtonClickListener, while observers on
 * whiteNoiseEnabled and listLive keep playback in step.
 */
package tech.velvivan.jalrivia.course.classtask.activity;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.navigation.NavController;

import app.base.ViewUtils;
import app.audio.PlayerControls;
import app.audio.SoundPlayer;
import app.image.view.ConfirmDialog;
import app.storage.prefs.PrefsHelper;
import app.course.mapping.JalriViaStorage;
import app.learning.model.BackgroundSound;
import app.course.sound.CourseSoundConfig;
import app.course.sound.classtask.SoundSelectHandler;
import app.course.sound.dialog.SoundSelectDialog;
import app.course.sound.viewmodel.FetchBackgroundSoundsAction;
import app.course.sound.viewmodel.SoundSelectViewModel;
import app.course.training.BaseCourseActivity;
import app.course.training.PerformanceLevelMonitor;

import kotlin.Lazy;
import b1.d;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.skydoves.balloon.Balloon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

@Route(path = "/course/class_task")
public final class ClassTaskActivity extends BaseCourseActivity {
    public static final int INITIAL_INDEX = 0;

    /**
     * Fetched once in the constructor; supplies soundsByName for the LOW_FOCUS and TASK_FINISH
     * effects and the soundPool released in finish.
     */
    public final CourseSoundConfig taskEventRepository;

    /**
     * Holds the SoundSelectViewModel produced by ClassTaskViewModelProvider; it is always read
     * through getViewModel, which calls getValue on this Lazy.
     */
    public final Lazy viewModel;

    /**
     * Receives the raw level from every volumeListener call; its onLowPerformance action is set in
     * onCreate.
     */
    public final PerformanceLevelMonitor progressTicker;
    /**
     * Only one tip balloon is kept; each control-button click dismisses the showing one before
     * building a new one.
     */
    public Balloon tipBalloon;
    public NavController navController;
    /**
     * Null until the indexLive observer builds the notification; the remaining-time listener and
     * onTrainingEnded skip notification updates while it is null.
     */
    public NotificationCompat.Builder notificationBuilder;

    public final Lazy audioPlayer;
    /**
     * Built from the application context rather than the activity, and read only through
     * getNotificationManager.
     */
    public final Lazy notificationManager;

    public final l<Double, kotlin.Unit> volumeListener;
    public final l<Integer, kotlin.Unit> remainingTimeListener;

    public ClassTaskActivity() {
        super();

        progressTicker = new PerformanceLevelMonitor();

        final class NotificationManagerInitializer extends k implements b1.t.b.a {
            public NotificationManagerInitializer() {
                super(0);
            }

            @Override
            public Object a() {
                Context applicationContext = ClassTaskActivity.this.getApplicationContext();
                NotificationManagerCompat from = NotificationManagerCompat.from(applicationContext);
                j.d(from, "NotificationManagerCompat.from(applicationContext)");
                return from;
            }
        }
        notificationManager = y0.o.a.i.n0(new NotificationManagerInitializer());

        audioPlayer = y0.o.a.i.m0(d.NONE, new AudioPlayerProvider(this, null, null));

        // Unlike audioPlayer and viewModel, the sound config is fetched eagerly while the activity
        // object is being constructed.
        taskEventRepository = (CourseSoundConfig) y0.o.a.i.R(this).a.c().a(u.a(CourseSoundConfig.class), null, null);

        viewModel = y0.o.a.i.m0(d.NONE, new ClassTaskViewModelProvider(this, null, null));

        final class VolumeCallback extends k implements l {
            public VolumeCallback() {
                super(1);
            }

            @Override
            public Object j(Object value) {
                double volumeLevel = ((Number) value).doubleValue();

                getViewModel().volumeLive.k(volumeLevel);

                PlayerControls playerControls = getAudioPlayer();
                final int intLevel = y0.o.a.i.J0(volumeLevel);
                final float volume;
                // Maps the integer level to a player volume: 0 to 9 gives full volume, 10 to 69
                // falls linearly (40 gives 1 - 0.40 = 0.6, 69 gives 0.31), and 70 or more, or any
                // negative value, gives 0.1.
                if (intLevel >= 0 && intLevel < 10) {
                    volume = 1f;
                } else if (intLevel >= 10 && intLevel < 70) {
                    volume = 1 - (intLevel / 100f);
                } else {
                    volume = 0.1f;
                }
                playerControls.setVolume(volume);

                // progressTicker gets the raw double, not the mapped volume.
                progressTicker.updateLevel(volumeLevel);

                return m.a;
            }
        }
        volumeListener = new VolumeCallback();

        final class RemainingTimeCallback extends k implements l {
            public RemainingTimeCallback() {
                super(1);
            }

            @Override
            public Object j(Object value) {
                int remainingTime = ((Number) value).intValue();

                // Skipped until the notification exists; otherwise the text is replaced and
                // reposted under id 1818, which updates the existing notification instead of
                // adding a second one.
                if (notificationBuilder != null) {
                    notificationBuilder.setContentText(getString(R.string.course_time_remaining_with_format, ViewUtils.formatTime(remainingTime)));
                    getNotificationManager().notify(1818, notificationBuilder.build());
                }

                // Only a remaining time of exactly zero ends the training, so the final tick both
                // updates the notification text and calls finishTraining.
                if (remainingTime == 0) {
                    finishTraining();
                }

                return m.a;
            }
        }
        remainingTimeListener = new RemainingTimeCallback();
    }

    /**
     * The last flag passed to load is whether training has started, so a sound chosen before the
     * start is loaded with false.
     */
    public static final void playBackgroundSoundUrl(ClassTaskActivity activity, String url) {
        activity.getAudioPlayer().load(Uri.parse(url), true, false, activity.isTrainingStarted());
    }

    public final PlayerControls getAudioPlayer() {
        return (PlayerControls) this.audioPlayer.getValue();
    }

    public final SoundSelectViewModel getViewModel() {
        return (SoundSelectViewModel) this.viewModel.getValue();
    }

    public final NotificationManagerCompat getNotificationManager() {
        return (NotificationManagerCompat) this.notificationManager.getValue();
    }

    /**
     * Disabled buttons stay visible at half opacity; enabled ones are fully opaque.
     */
    public final void updateFocusAlertButton(boolean enable) {
        AppCompatImageView btn_focus_alert = (AppCompatImageView) findCachedView(R.id.btn_focus_alert);
        j.d(btn_focus_alert, "btn_focus_alert");
        btn_focus_alert.setAlpha(enable ? 1f : 0.5f);
    }

    public final void updateMusicButton(boolean enable) {
        AppCompatImageView btn_music = (AppCompatImageView) findCachedView(R.id.btn_music);
        j.d(btn_music, "btn_music");
        btn_music.setAlpha(enable ? 1f : 0.5f);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // navController is assigned in onCreate; if it is still null the method throws instead of
        // returning.
        NavController navController = this.navController;
        if (navController != null) {
            return navController.navigateUp();
        }
        j.k("navController");
        throw null;
    }

    /**
     * Exposes volumeListener, whose level handling is described above; getRewardListener likewise
     * exposes remainingTimeListener.
     */
    @Override
    public l<Double, kotlin.Unit> getProgressListener() {
        return this.volumeListener;
    }

    @Override
    public l<Integer, kotlin.Unit> getRewardListener() {
        return this.remainingTimeListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        y0.l.a.g.a("ClassTaskActivity, onCreate");

        // The layout must be inflated before the nav controller lookup and any findCachedView
        // call, since both search this content view.
        setContentView(R.layout.course_activity_class_task);

        navController = ViewUtils.findNavController(this, R.id.nav_host_fragment);

        // Each countdown length from indexLive restarts the session: duration and timer are set
        // before startTraining, and a fresh notification builder replaces any earlier one.
        getViewModel().indexLive.f(this, new f0() {
            @Override
            public final void a(Object value) {
                Integer countDownTime = (Integer) value;

                getViewModel().repository.getCourseParams().setOriginDuration(countDownTime.longValue());
                getTrainingTimer().restore(countDownTime, true);

                // The view model keeps a reference to the same timer object the activity uses.
                getViewModel().cache = getTrainingTimer();

                startTraining();

                {
                    // Channels exist only from API 26; this one is made silent, with no sound,
                    // lights or vibration, so the ongoing timer notification does not alert.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        // The channel id literal must match the one given to the builder below, or
                        // on API 26 and later the notification is posted to a channel that does
                        // not exist.
                        NotificationChannel mChannel = new NotificationChannel("方法训练",
                                getString(R.string.course_pomodoro_short_title),
                                NotificationManager.IMPORTANCE_HIGH);
                        mChannel.setShowBadge(true);
                        mChannel.setVibrationPattern(new long[]{0L});
                        mChannel.enableLights(false);
                        mChannel.enableVibration(false);
                        mChannel.setSound(null, null);
                        getNotificationManager().createNotificationChannel(mChannel);
                    }

                    Intent notificationIntent = new Intent(ClassTaskActivity.this, ClassTaskActivity.class);
                    // Tapping the notification opens ClassTaskActivity; FLAG_UPDATE_CURRENT makes
                    // a repeated request with code 0 reuse the existing PendingIntent with the new
                    // intent's extras.
                    PendingIntent pendingIntent = PendingIntent.getActivity(ClassTaskActivity.this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                    NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(ClassTaskActivity.this, "方法训练");
                    // Alerting only once lets the repeated notify calls from the remaining-time
                    // listener change the text quietly.
                    mBuilder.setOnlyAlertOnce(true);
                    mBuilder.setSound(null);

                    mBuilder.setSubText("Pomodoro Timer");
                    mBuilder.setContentIntent(pendingIntent); //设置通知栏点击意图
                    mBuilder.setSmallIcon(R.mipmap.base_ic_launcher);
                    mBuilder.setColor(x0.h.c.a.b(ClassTaskActivity.this, R.color.base_colorPrimary));
                    mBuilder.setOngoing(true); //ongoing 表示正在进行中，等价于 mNotification.flags |= Notification.FLAG_ONGOING_EVENT;
                    mBuilder.setContentTitle(getString(R.string.course_pomodoro_short_title));
                    mBuilder.setAutoCancel(false);

                    // Stored before posting so later updates rebuild from this builder and repost
                    // under the same id 1818.
                    notificationBuilder = mBuilder;
                    Notification notification = mBuilder.build();
                    if (notification != null) {
                        getNotificationManager().notify(1818, notification);
                    }
                }
            }
        });

        getViewModel().settings = this;

        final class LowFocusAction extends k implements b1.t.b.a {
            public LowFocusAction() {
                super(0);
            }

            @Override
            public Object a() {
                // The alert setting is checked at each low-level event, so toggling it mid-session
                // takes effect at once; a missing LOW_FOCUS entry is skipped without playing
                // anything.
                if (getViewModel().isFocusAlertEnabled()) {
                    CourseSoundConfig soundConfig = taskEventRepository;
                    SoundPlayer.SoundResource sound = soundConfig.soundsByName.get("LOW_FOCUS");
                    if (sound != null) {
                        SoundPlayer.playSound(soundConfig, sound, false, 2, null);
                    }
                }

                return m.a;
            }
        }
        progressTicker.onLowPerformance = new LowFocusAction();
        progressTicker.onLevelChanged = null;

        ((AppCompatImageView) findCachedView(R.id.btn_music)).setOnClickListener(new ControlButtonClickListener(0, this));
        ((AppCompatImageView) findCachedView(R.id.btn_music)).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public final boolean onLongClick(View it) {
                // Nothing opens until listLive holds a list; returning true consumes the long
                // press in every case, so the short-click toggle does not also fire.
                List<BackgroundSound> list = getViewModel().listLive.getValue();

                if (list != null) {
                    ArrayList<String> backSoundNames = new ArrayList<>(y0.o.a.i.y(list, 10));

                    for (BackgroundSound backgroundSound : list) {
                        backSoundNames.add(backgroundSound.name);
                    }

                    // The dialog gets the names in list order while the handler gets the full
                    // list, so both share one ordering.
                    SoundSelectHandler soundSelectHandler = new SoundSelectHandler(list, ClassTaskActivity.this);
                    SoundSelectDialog dialog = new SoundSelectDialog(ClassTaskActivity.this, backSoundNames, soundSelectHandler);

                    dialog.show();
                }

                return true;
            }
        });

        ((AppCompatImageView) findCachedView(R.id.btn_focus_alert)).setOnClickListener(new ControlButtonClickListener(1, this));
        getViewModel().whiteNoiseEnabled.f(this, new f0() {
            @Override
            public void a(Object value) {
                Boolean isEnabled = (Boolean) value;

                // Before training starts the player is neither resumed nor paused; only the button
                // opacity follows the setting.
                if (isTrainingStarted()) {
                    PlayerControls playerControls = getAudioPlayer();
                    if (isEnabled) {
                        playerControls.resume();
                    } else {
                        playerControls.pause();
                    }
                }

                updateMusicButton(isEnabled);
            }
        });

        getViewModel().listLive.f(this, new f0() {
            @Override
            public void a(Object value) {
                // Any new sound list reloads the URL stored under key_background_sound_url, not an
                // entry taken from the list itself.
                JalriViaStorage storage = getViewModel().repository.sharedPreferences;
                String url = PrefsHelper.getString(storage, "key_background_sound_url", null, 2, null);
                playBackgroundSoundUrl(ClassTaskActivity.this, url);
            }
        });

        // Initial button opacities come from the stored settings, since the handlers above refresh
        // them only when a setting changes.
        updateMusicButton(getViewModel().isWhiteNoiseEnabled());
        updateFocusAlertButton(getViewModel().isFocusAlertEnabled());

        SoundSelectViewModel soundViewModel = getViewModel();
        // FetchBackgroundSoundsAction is created for this view model and handed on only after
        // every observer above is in place.
        y0.o.a.i.l0(x0.h.b.f.F(soundViewModel), null, null, new FetchBackgroundSoundsAction(soundViewModel, null), 3, null);
    }

    @Override
    public void showExitWarningDialog(final kotlin.jvm.functions.Function0<kotlin.Unit> negativeButtonAction) {
        j.e(negativeButtonAction, "negativeButtonAction");

        final class ResumeTrainingReference extends b1.t.c.i implements b1.t.b.a {
            public ResumeTrainingReference(final ClassTaskActivity classTaskActivity) {
                super(0, classTaskActivity, ClassTaskActivity.class, "resumeTrainingTask", "resumeTrainingTask()V", 0);
            }

            @Override
            public Object a() {
                ((ClassTaskActivity) b_3).resumeTrainingTask();
                return m.a;
            }
        }

        final class FinishTrainingAction extends k implements b1.t.b.a {
            public FinishTrainingAction() {
                super(0);
            }

            @Override
            public Object a() {
                finishTraining();
                return m.a;
            }
        }

        // Continue resumes through resumeTrainingTask and exit calls finishTraining; training is
        // paused while the dialog shows and resumed if it is cancelled, so a back press does not
        // leave the timer paused.
        Dialog finishConfirmDialog = new ConfirmDialog(ClassTaskActivity.this, null, R.string.course_warning_ahead_fo_time,
                null, R.string.course_continue_to_finish, R.string.course_confirm_exit, new ResumeTrainingReference(this), new FinishTrainingAction(), null, true, 266);
        finishConfirmDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public final void onShow(DialogInterface dialogInterface) {
                pauseTraining();
            }
        });
        finishConfirmDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface it) {
                resumeTrainingTask();
            }
        });
        finishConfirmDialog.show();
    }

    @Override
    public void onTrainingStarted() {
        super.onTrainingStarted();

        y0.l.a.g.a("ClassTaskActivity, onTrainingStarted");

        hideNorvoTor();

        // Background audio starts only when white noise is enabled; a later toggle is handled by
        // the whiteNoiseEnabled observer.
        if (getViewModel().isWhiteNoiseEnabled()) {
            getAudioPlayer().start();
        }
    }

    @Override
    public void onTrainingResumed() {
        super.onTrainingResumed();

        if (getViewModel().isWhiteNoiseEnabled()) {
            getAudioPlayer().resume();
        }

        y0.l.a.g.a("ClassTaskActivity, onTrainingResumed");
    }

    @Override
    public void onTrainingPaused() {
        super.onTrainingPaused();

        // Pausing is unconditional, unlike start and resume, which both check the white-noise
        // setting.
        getAudioPlayer().pause();

        y0.l.a.g.a("ClassTaskActivity, onTrainingPaused");
    }

    @Override
    public void onTrainingEnded() {
        super.onTrainingEnded();

        // Background audio stops first, then the TASK_FINISH effect plays if one is configured.
        getAudioPlayer().stop();

        CourseSoundConfig soundConfig = this.taskEventRepository;
        SoundPlayer.SoundResource sound = soundConfig.soundsByName.get("TASK_FINISH");
        if (sound != null) {
            SoundPlayer.playSound(soundConfig, sound, false, 2, null);
        }

        y0.l.a.g.a("ClassTaskActivity, onTrainingEnded");

        // The final notification shows the time used, with null counted as 0, and becomes
        // dismissible: auto-cancel on, ongoing off, reposted under the same id 1818.
        if (notificationBuilder != null) {
            Integer timeSpentInSeconds = (Integer) getTrainingTimer().getTimeUsedData().getValue();
            if (timeSpentInSeconds == null) {
                timeSpentInSeconds = 0;
            }
            j.d(timeSpentInSeconds, "(trainingTimer.timeUsedData.value ?: 0)");
            notificationBuilder.setContentText(getString(R.string.course_pomodoro_finished, ViewUtils.formatTime(timeSpentInSeconds.intValue())));
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setOngoing(false);
            getNotificationManager().notify(1818, notificationBuilder.build());
        }
    }

    @Override
    public void finish() {
        // The player and sound pool are released here, before super.finish, rather than in
        // onDestroy.
        getAudioPlayer().release();
        taskEventRepository.soundPool.release();

        super.finish();

        y0.l.a.g.a("ClassTaskActivity, finish");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        y0.l.a.g.a("ClassTaskActivity, onDestroy");
    }

    public HashMap viewCache;

    /**
     * Looks each id up once and keeps the result in viewCache, created on first use; a null lookup
     * is stored too but is retried next time, because get then returns null.
     */
    @Override
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = this.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
