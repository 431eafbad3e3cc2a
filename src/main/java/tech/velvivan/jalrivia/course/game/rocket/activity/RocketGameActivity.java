/*
 * Activity routed at /course/rocket_game that runs the rocket training game in a single fragment
 * container. onCreate reuses a BaseRocketFragment already in the container or builds one; the
 * inactive mode first binds the tip sound player, sets slowEnabled to TRUE and hands a
 * FetchBestEegContinuation for the view model to i.l0. The base class's training callbacks then
 * drive the background music and the fragment together, while the progress listener feeds each
 * score into the FocusViewModel. The music player, view model and tip sound player come from the
 * three provider classes through lazy fields.
 */
package tech.velvivan.jalrivia.course.game.rocket.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import b1.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.base.ViewUtils;
import app.audio.PlayerControls;
import app.course.mapping.CourseMapperKt;
import app.course.training.BaseGameActivity;
import app.diff.BaseRocketFragment;
import app.diff.RocketGameFragment;
import app.diff.SingleRocketGameFragment;
import app.rocket.viewmodel.FetchBestEegContinuation;
import app.rocket.viewmodel.FocusViewModel;
import app.rocket.viewmodel.ScrollDirectionTracker;
import sound.tip.TipSoundPlayer;
import app.training.api.TrainingViewModel;

import java.util.HashMap;
import java.util.Map;

import unnamed.SpeedModeLambda;

import x0.h.b.f;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import x0.n.f0;

import y0.o.a.i;

/**
 * Hosts the rocket game in a fragment. The fragment type depends on FocusViewModel.isActive():
 * RocketGameFragment when active, SingleRocketGameFragment otherwise.
 */
@Route(path = "/course/rocket_game")
public final class RocketGameActivity extends BaseGameActivity {
    public static final int DEFAULT_ID2 = 0;

    /**
     * Each field holds a provider from this package that is given this activity; the getters below
     * read the object through Lazy.getValue.
     */
    public final Lazy musicPlayer = i.m0(LazyThreadSafetyMode.NONE, new MusicPlayerProvider(this, null, null));
    public final Lazy viewModel = i.m0(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, null, null));
    public final Lazy soundPlayer = i.m0(LazyThreadSafetyMode.NONE, new SoundPlayerProvider(this, null, null));

    /**
     * Evaluated once while the instance is constructed, before onCreate runs; needsCountdown
     * returns it unchanged.
     */
    public final boolean allowTrainingSkip = !isNorvoTorEnabled();

    @Override
    public boolean isRewardEnabled() {
        return false;
    }

    public final Function1<Double, Unit> progressListener2 = new ProgressListener();

    final class ProgressListener extends Lambda implements Function1 {
        ProgressListener() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            double progress = ((Number) o).doubleValue();
            RocketGameActivity.this.getViewModel().scrollOffset.k(progress);
            FocusViewModel vm = RocketGameActivity.this.getViewModel();
            TrainingViewModel config = vm.config;
            // config can be null, and the timer is set up only when it exists, with four
            // SpeedModeLambda objects indexed 0 to 3 that all share this view model.
            if(config != null) {
                config.setupTimer(progress,
                        new SpeedModeLambda(0, vm),
                        new SpeedModeLambda(1, vm),
                        new SpeedModeLambda(2, vm),
                        new SpeedModeLambda(3, vm));
            }
            // The rest runs only when the view model is inactive, the same mode in which onCreate
            // binds the tip sound player that is used below.
            if(!RocketGameActivity.this.getViewModel().isActive()) {
                FocusViewModel vm2 = RocketGameActivity.this.getViewModel();
                Integer time = (Integer)RocketGameActivity.this.getTrainingTimer().getTimeUsedData().getValue();
                // A timer with no value yet counts as 0, so the lookup and the trackers still get
                // an int.
                if(time == null) {
                    time = 0;
                }

                Intrinsics.d(time, "trainingTimer.timeUsedData.value ?: 0");
                int timeUsed = time;
                Map<Long, Double> valuesByTime = vm2.valuesByTime;
                // Without recorded values the angle is derived from the live score
                if(valuesByTime == null) {
                    ((ScrollDirectionTracker)vm2.slowTracker.getValue()).onScroll(progress, timeUsed);
                }
                else {
                    // The cast makes the key box to Long, which this Long-keyed map needs, because
                    // an Integer key would never match. For timeUsed 12 the key is 12L, and a
                    // missing key leaves primaryAngle as it was.
                    Number value = valuesByTime.get((long)timeUsed);
                    if(value != null) {
                        double angle = value.doubleValue();
                        vm2.primaryAngle.k(angle);
                    }
                }

                ((ScrollDirectionTracker)vm2.fastTracker.getValue()).onScroll(progress, timeUsed);
                // The fast tracker above runs on every inactive-mode call, with or without
                // recorded values; the tip sound then follows the same raw progress.
                RocketGameActivity.this.getSoundPlayer().updateTipForScore(progress);
            }

            return Unit.INSTANCE;
        }
    }

    @Override
    public Function1<Double, Unit> getProgressListener() {
        return this.progressListener2;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the container already exists when the base
        // class's onCreate runs.
        this.setContentView(tech.velvivan.jalrivia.full.R.layout.course_activity_rocket_game);
        super.onCreate(savedInstanceState);
        this.hideNavigationBar();
        this.hideNorvoTor();
        // After recreation the fragment manager may already hold the game fragment; anything in
        // the container that is not a BaseRocketFragment is ignored and a new one is built.
        Fragment fragment = this.getSupportFragmentManager().findFragmentById(tech.velvivan.jalrivia.full.R.id.layout_rocket_game);
        Fragment existingFragment = fragment;
        if(!(fragment instanceof BaseRocketFragment)) {
            existingFragment = null;
        }

        if((this.rocketFragment = (BaseRocketFragment)existingFragment) == null) {
            BaseRocketFragment gamef;
            if(this.getViewModel().isActive()) {
                gamef = new RocketGameFragment();
            }
            else {
                // Only this mode binds the sound player to the activity, which is why onDestroy
                // releases its sound pool only when inactive.
                CourseMapperKt.bindWithSoundHelper(this, this, this.getSoundPlayer());
                FocusViewModel vm = this.getViewModel();
                vm.slowEnabled.k(Boolean.TRUE);
                i.l0(f.F(vm), null, null, new FetchBestEegContinuation(vm, null), 3
                        , null);
                gamef = new SingleRocketGameFragment();
            }

            this.rocketFragment = gamef;
        }

        BaseRocketFragment frag = this.rocketFragment;
        // replace clears the container before adding, so it ends up holding only this fragment,
        // whether reused or new.
        if(frag != null) {
            FragmentManager fm = this.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(tech.velvivan.jalrivia.full.R.id.layout_rocket_game, frag);
            ft.commit();
        }

        // Each value delivered to this callback for slowEnabled is copied into the course view
        // model's loading state; the callback is registered with this activity.
        this.getViewModel().slowEnabled.f(this, new f0() {
            @Override
            public void a(Object o) {
                Boolean it = (Boolean)o;
                RocketGameActivity.this.getCourseViewModel().getLoading().setValue(it);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.getMusicPlayer().release();
        if(!this.getViewModel().isActive()) {
            this.getSoundPlayer().soundPool.release();
        }
    }

    @Override
    public boolean needsCountdown() {
        return this.allowTrainingSkip;
    }

    @Override
    public void onTrainingStarted() {
        super.onTrainingStarted();
        PlayerControls mp = this.getMusicPlayer();
        // Music playback is requested before the fragment's startGame, and the resume and pause
        // callbacks below keep the same order.
        Uri uri = Uri.parse("https://media.example/ToB/audio/training_rocket_bg_music.mp3");
        Intrinsics.b(uri, "Uri.parse(this)");
        ViewUtils.playWithDefaults(mp, uri, true, false, true, 4, null);
        BaseRocketFragment fragment = this.rocketFragment;
        if(fragment != null) {
            fragment.startGame();
        }

    }

    @Override
    public void onTrainingResumed() {
        super.onTrainingResumed();
        this.getMusicPlayer().resume();
        BaseRocketFragment fragment = this.rocketFragment;
        if(fragment != null) {
            fragment.resumeGame();
        }

    }

    @Override
    public void onTrainingPaused() {
        super.onTrainingPaused();
        this.getMusicPlayer().pause();
        BaseRocketFragment fragment = this.rocketFragment;
        if(fragment != null) {
            fragment.pauseGame();
        }

    }

    @Override
    public void clearCourseState() {
        if(!this.getViewModel().isActive()) {
            super.clearCourseState();
        }

    }

    @Override
    public void onTrainingEnded() {
        // Music and game are stopped before the result is set and the base class is notified; -1
        // is Activity.RESULT_OK.
        this.getMusicPlayer().stop();
        BaseRocketFragment fragment = this.rocketFragment;
        if(fragment != null) {
            fragment.finishGame();
        }

        this.setResult(-1);
        super.onTrainingEnded();
    }

    /**
     * Null until onCreate picks or creates the fragment, hence the null check in each training
     * callback.
     */
    public BaseRocketFragment rocketFragment;

    public final TipSoundPlayer getSoundPlayer() {
        final Lazy lazy = this.soundPlayer;
        return (TipSoundPlayer)lazy.getValue();
    }

    public final PlayerControls getMusicPlayer() {
        final Lazy lazy = this.musicPlayer;
        return (PlayerControls)lazy.getValue();
    }

    public final FocusViewModel getViewModel() {
        final Lazy lazy = this.viewModel;
        return (FocusViewModel)lazy.getValue();
    }

    public HashMap viewCache;

    /**
     * Views are cached by id in a map created on first use; a null result is stored but reads back
     * as null, so that id is searched again on the next call.
     */
    @Override
    public View findCachedView(int i) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(i));
        if(view == null) {
            view = this.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }

        return view;
    }
}
