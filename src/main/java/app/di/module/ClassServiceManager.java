/*
 * Implements ServiceController on top of a LiveClassRepository. The three LiveData getters map
 * repository.plans through a mapper, but only while repository.loading is true. The service
 * methods start, bind, unbind and stop the student and teacher UDP services on a caller's Context.
 * The one UdpServiceConnection is created with the manager and reused for every bind and unbind,
 * so an unbind matches an earlier bind only when both go through this manager. Navigation to the
 * live class screen is built through ARouter.
 */
package app.di.module;

import android.content.Context;
import android.content.Intent;

import androidx.lifecycle.LiveData;

import app.data.model.StudentData;
import app.training.api.ServiceController;
import app.liveclass.domain.AttentionValueMapper;
import app.liveclass.domain.AverageAttentionMapper;
import app.liveclass.domain.LiveClassRepository;
import app.liveclass.domain.StudentDataMapper;

import kotlin.Pair;
import b1.t.c.Intrinsics;

import com.alibaba.android.arouter.facade.Postcard;

import java.util.List;

import tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService;
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ClassServiceManager implements ServiceController {
    public final LiveClassRepository repository;
    public final UdpServiceConnection serviceConnection;

    public ClassServiceManager(LiveClassRepository repository) {
        Intrinsics.e(repository, "repository");
        this.repository = repository;
        this.serviceConnection = new UdpServiceConnection();
    }

    @Override
    public LiveData<List<Integer>> getSelectedIndexes() {
        // Null is returned while repository.loading is false, so callers must check before
        // observing; getCount and getItems follow the same rule.
        LiveData liveData = null;
        if (this.repository.loading) {
            // Each call wraps a new AttentionValueMapper around repository.plans, so repeated
            // calls do not share one mapper.
            liveData = x0.h.b.f.K(this.repository.plans, new AttentionValueMapper<>());
            Intrinsics.b(liveData, "Transformations.map(this) { transform(it) }");
        }
        return liveData;
    }

    @Override
    public LiveData<Integer> getCount() {
        LiveData liveData = null;
        if (this.repository.loading) {
            // Unlike the other two mappers, AverageAttentionMapper is given the repository itself.
            liveData = x0.h.b.f.K(this.repository.plans, new AverageAttentionMapper<>(this.repository));
            Intrinsics.b(liveData, "Transformations.map(this) { transform(it) }");
        }
        return liveData;
    }

    @Override
    public LiveData<List<StudentData>> getItems() {
        LiveData liveData = null;
        if (this.repository.loading) {
            liveData = x0.h.b.f.K(this.repository.plans, new StudentDataMapper<>());
            Intrinsics.b(liveData, "Transformations.map(this) { transform(it) }");
        }
        return liveData;
    }

    @Override
    public boolean isRunning() {
        return this.repository.loading;
    }

    @Override
    public void stopStudentService(Context context) {
        Intrinsics.e(context, "context");
        try {
            // Unbinding comes first. If the connection was never bound, unbindService throws, and
            // the catch then skips stopService as well.
            context.unbindService(this.serviceConnection);
            context.stopService(e1.a.a.b.a.a(context, StudentUdpService.class, new Pair[0]));
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public void startStudentService(Context context) {
        Intrinsics.e(context, "context");
        try {
            Intent intent = e1.a.a.b.a.a(context, StudentUdpService.class, new Pair[0]);
            // Starting the service before binding it keeps the service alive after an unbind,
            // until stopService is called.
            context.startService(intent);
            context.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public void stopTeacherService(Context context) {
        Intrinsics.e(context, "context");
        try {
            // The teacher service is only stopped here, with no unbind, since this class never
            // binds it.
            context.stopService(e1.a.a.b.a.a(context, TeacherUdpService.class, new Pair[0]));
        } catch (Throwable e) {
            y0.o.a.i.D(e);
        }
    }

    @Override
    public Postcard buildPostcard() {
        return ARouter.getInstance().build("/liveclass/live_class");
    }
}
