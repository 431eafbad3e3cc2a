/*
 * Holds the observable focus state for a course: the speed level, which starts at SpeedLevel.SLOW,
 * a scroll offset, two angles, two enable flags and a disposables container that b() hands to d().
 * Two nested factories each build a ScrollDirectionTracker whose handler writes every value the
 * tracker emits into primaryAngle or secondaryAngle. The slow tracker starts at 45 and feeds
 * primaryAngle, the fast one starts at 65 and feeds secondaryAngle. Both trackers and
 * settingsProvider are held as kotlin.Lazy values.
 */
package app.rocket.viewmodel;

import app.data.DataStore;
import app.training.api.TrainingViewModel;
import e.a.b.a.rocket.level.speed.SpeedLevel;
import app.course.repository.CourseRepository;
import b1.t.c.j;
import b1.t.c.k;
import y0.o.a.i;

import java.util.Map;

import x0.n.e0;
import x0.n.r0;

// 专注值
public final class FocusViewModel extends r0 {
    public final CourseRepository repository;
    public final TrainingViewModel config;

    // 当前速度挡位
    public final e0<SpeedLevel> state;
    public final e0<Double> scrollOffset;

    public final kotlin.Lazy slowTracker;
    public final kotlin.Lazy fastTracker;

    public final e0<Boolean> slowEnabled;
    public final e0<Boolean> fastEnabled;

    public final e0<Double> primaryAngle;

    public final e0<Double> secondaryAngle;

    public final kotlin.Lazy settingsProvider;

    public Map<Long, Double> valuesByTime;

    public final a1.b.h.a disposables;

    public FocusViewModel(CourseRepository repository) {
        super();
        j.e(repository, "repository");

        this.repository = repository;
        this.disposables = new a1.b.h.a();
        // Only the reference is read here, so if DataStore later replaces schoolCache, config
        // keeps the earlier object.
        this.config = DataStore.INSTANCE.schoolCache;
        this.state = new e0<>(SpeedLevel.SLOW);
        this.scrollOffset = new e0<>();
        this.primaryAngle = new e0<>();
        this.secondaryAngle = new e0<>();
        this.slowEnabled = new e0<>();
        this.fastEnabled = new e0<>();

        this.slowTracker = i.n0(new SlowTrackerFactory(this));
        this.fastTracker = i.n0(new FastTrackerFactory(this));
        this.settingsProvider = i.n0(CurrentSettingsProvider.INSTANCE);
    }

    public boolean isActive() {
        return this.repository.isGroup();
    }

    @Override
    public void b() {
        this.disposables.d();
    }

    public static final class SlowTrackerFactory extends k implements b1.t.b.a {
        public final FocusViewModel viewModel;

        public SlowTrackerFactory(FocusViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public Object a() {
            // Mask 6 sets bits 2 and 4, so the 0.0 step and 0 minGap passed here are replaced by
            // 10.0 and 15: the value starts at 45 and moves by 10 per accepted scroll.
            return new ScrollDirectionTracker(45.0, 0.0, 0, new PrimaryScrollHandler(this), 6);
        }
    }

    public static final class FastTrackerFactory extends k implements b1.t.b.a {
        public final FocusViewModel viewModel;

        public FastTrackerFactory(FocusViewModel viewModel) {
            super(0);
            this.viewModel = viewModel;
        }

        @Override
        public Object a() {
            // Same defaults as the slow tracker, but starting at 65 and reporting through
            // SecondaryScrollHandler.
            return new ScrollDirectionTracker(65.0, 0.0, 0, new SecondaryScrollHandler(this), 6);
        }
    }
}
