/*
 * Suspend lambda for the download proxy. It queries the index held in the download manager's b_3
 * field for downloads in state 3, gathers each request URI into an insertion-ordered set, closes
 * the cursor, and returns e_2.Q applied to that set. create makes a fresh instance bound to the
 * same proxy and a new continuation; invoke and invokeSuspend then run the same steps.
 */
package app.download.proxy;

import android.net.Uri;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import t0.a.a0;

import y0.j.a.a.d2.o;
import y0.o.a.i;

/**
 * Collects the URIs of all downloads that are in the completed state.
 */
@DebugMetadata(c = "tech.velvivan.base.exoplayer.VideoDownloadProxy$getAllCompletedUri$2", f = "VideoDownloadProxy.kt", l = {}, m = "invokeSuspend")
public final class CompletedUriCollector extends SuspendLambda implements Function2 {
    // Assigned in create rather than in the constructor.
    public a0 scope;
    public final VideoDownloadProxy proxy;

    // Same work as invokeSuspend, run directly for the given continuation.
    @Override
    public final Object invoke(Object value, Object continuation) {
        // The continuation is only null-checked. This body has no suspension point, so it returns
        // its result directly.
        Continuation completion = (Continuation) continuation;
        Intrinsics.checkNotNullParameter(completion, "completion");
        VideoDownloadProxy downloadProxy = proxy;
        completion.getContext();
        a0 coroutineScope = (a0) value;
        i.g1(Unit.INSTANCE);
        Set set = new LinkedHashSet<>();
        // The cast to d2.i below throws ClassCastException if the index is another type.
        y0.j.a.a.d2.a0 downloadIndex = ((o) downloadProxy.downloadManagerLazy.getValue()).b_3;
        // A one-element array, so h is asked for downloads in state 3 alone.
        int[] states = {3};
        y0.j.a.a.d2.m downloadCursor = ((y0.j.a.a.d2.i) downloadIndex).h(states);
        Intrinsics.checkNotNullExpressionValue(downloadCursor, "downloadManager.download\u2026Download.STATE_COMPLETED)");
        // Each pass while w returns true reads the current download's request URI.
        while (downloadCursor.w()) {
            Uri uri = ((y0.j.a.a.d2.i.b) downloadCursor).b().a.b;
            Intrinsics.checkNotNullExpressionValue(uri, "downloadCursor.download.request.uri");
            // A URI already collected is dropped, so two completed downloads of one URI yield one
            // entry; LinkedHashSet keeps first-seen order.
            set.add(uri);
        }
        byte[] emptyBytes = c1.q0.c.a_4;
        b1.t.c.j.f(downloadCursor, "$this$closeQuietly");
        // Runtime exceptions from close are rethrown; any other exception is ignored.
        try {
            downloadCursor.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
        return b1.o.e_2.Q(set);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The value the coroutine resumed with is passed to i.g1 before the collection runs.
        i.g1(result);
        Set set = new LinkedHashSet<>();
        y0.j.a.a.d2.a0 downloadIndex = ((o) proxy.downloadManagerLazy.getValue()).b_3;
        int[] states = {3};
        y0.j.a.a.d2.m downloadCursor = ((y0.j.a.a.d2.i) downloadIndex).h(states);
        Intrinsics.checkNotNullExpressionValue(downloadCursor, "downloadManager.download\u2026Download.STATE_COMPLETED)");
        while (downloadCursor.w()) {
            Uri uri = ((y0.j.a.a.d2.i.b) downloadCursor).b().a.b;
            Intrinsics.checkNotNullExpressionValue(uri, "downloadCursor.download.request.uri");
            set.add(uri);
        }
        byte[] emptyBytes = c1.q0.c.a_4;
        b1.t.c.j.f(downloadCursor, "$this$closeQuietly");
        try {
            ((y0.j.a.a.d2.i.b) downloadCursor).a.close();
        } catch (RuntimeException rethrown) {
            throw rethrown;
        } catch (Exception ignored) {
        }
        return b1.o.e_2.Q(set);
    }

    // Arity 2 matches Function2: the scope value and the continuation.
    public CompletedUriCollector(VideoDownloadProxy proxy, Continuation completion) {
        super(2, completion);
        this.proxy = proxy;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        Intrinsics.checkNotNullParameter(completion, "completion");
        // A new instance per call, so scope is not shared between coroutines started from one
        // collector.
        CompletedUriCollector collector = new CompletedUriCollector(proxy, completion);
        collector.scope = (a0) value;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
