/*
 * Holds an AppRepository and a VideoDownloadProxy and starts app tasks: fetching videos,
 * refreshing the user and checking for updates. Each task is passed to y0.o.a.i.l0 together with
 * x0.h.b.f.F(this). The constructor may also subscribe to a sound stream from DataStore. That
 * subscription is kept in disposables until b() calls d() on it.
 */
package app.viewmodel.tasks;

import app.data.DataStore;
import app.domain.AppRepository;
import app.download.proxy.VideoDownloadProxy;
import app.rx.DisposableUtilsKt;
import app.training.api.TrainingViewModel;

import b1.t.c.j;

import x0.n.r0;

public final class DownloadViewModel extends r0 {
    public final a1.b.h.a disposables = new a1.b.h.a();
    public final VideoDownloadProxy downloadProxy;
    public final a1.b.n.a<Boolean> refreshRequests;
    public final AppRepository repository;

    public DownloadViewModel(AppRepository appRepository, VideoDownloadProxy videoDownloadProxy) {
        j.e(appRepository, "repository");
        j.e(videoDownloadProxy, "downloadProxy");
        this.repository = appRepository;
        this.downloadProxy = videoDownloadProxy;
        // The subscription is made only when DataStore's schoolCache and its sound flow both exist
        // at construction. Otherwise nothing is subscribed and disposables stays empty; a
        // schoolCache set later is not picked up by this view model.
        TrainingViewModel trainingViewModel = DataStore.INSTANCE.schoolCache;
        if (trainingViewModel != null) {
            a1.b.n.a soundFlow = trainingViewModel.getSoundFlow();
            if (soundFlow != null) {
                a1.b.j.c mapper = a1.b.k.b.a.a;
                a1.b.k.b.a.d comparer = a1.b.k.b.a.d.INSTANCE;
                // Adding the subscription to disposables lets b() reach it through the single d()
                // call there.
                DisposableUtilsKt.addAllTo(new a1.b.k.e.c.b<>(soundFlow, mapper, comparer).d(new DownloadObserver<>(this)), this.disposables);
            }
        }
        a1.b.n.a<Boolean> create = new a1.b.n.a<>();
        j.d(create, "PublishSubject.create()");
        this.refreshRequests = create;
    }

    /** Fetches the resource list and pre-caches the course videos not yet downloaded. */
    public final void fetchResourceVideos() {
        // Each call hands a new task to i.l0; nothing in this class keeps two fetches from
        // overlapping.
        y0.o.a.i.l0(x0.h.b.f.F(this), null, null, new FetchAndPreCacheVideo(this), 3, null);
    }

    /** Refreshes the signed-in user; a user without a name is sent to the profile screen. */
    public final void fetchCurrentUser() {
        y0.o.a.i.l0(x0.h.b.f.F(this), null, null, new FetchUser(true), 3, null);
    }

    /** Checks for a newer version of the app. */
    public final void checkAppUpdate() {
        y0.o.a.i.l0(x0.h.b.f.F(this), null, null, new CheckNewVersion(), 3, null);
    }

    @Override // x0.n.r0
    public void b() {
        this.disposables.d();
    }
}
