/*
 * ARouter navigation callback. On arrival it runs the optional onArrived action. When a route is
 * lost, it looks up a DegradeService through y0.b.a.a.d.a.b().d and hands it the stored context
 * and the postcard.
 */
package app.ui.util;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.facade.service.DegradeService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RouteCallback extends NavCallback {
    public final Context context;
    /**
     * May be null, in which case onArrival does nothing.
     */
    public final Function0<Unit> onArrived;

    public RouteCallback(Context context, Function0<Unit> onArrived) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.onArrived = onArrived;
    }

    private void degradeRoute(Postcard postcard) {
        DegradeService degradeService = y0.b.a.a.d.a.b().d(DegradeService.class);
        // If the lookup returns no service, a lost route gets no further handling.
        if (degradeService != null) {
            degradeService.onLost(this.context, postcard);
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        Function0<Unit> callback = this.onArrived;
        if (callback != null) {
            callback.invoke();
        }
    }

    @Override
    public void onLost(Postcard postcard) {
        degradeRoute(postcard);
    }
}
