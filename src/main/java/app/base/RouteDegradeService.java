/*
 * Fallback service registered with ARouter at /service/degrade through the DegradeService
 * interface. init keeps the application context. onLost shows a long toast with
 * base_route_not_found only when the lost route's path is /default/no_dispatcher, and ignores
 * every other lost route.
 */
package app.base;

import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.DegradeService;

import b1.t.c.Intrinsics;
import tech.velvivan.jalrivia.full.R;

@Route(path = "/service/degrade")
public final class RouteDegradeService implements DegradeService {
    public Context appContext;

    @Override
    public void init(Context context) {
        Context applicationContext;
        if (context == null) {
            applicationContext = null;
        } else {
            applicationContext = context.getApplicationContext();
        }
        // A null context leaves this null, and onLost then has no stored fallback.
        this.appContext = applicationContext;
    }

    @Override
    public void onLost(Context context, Postcard postcard) {
        Context applicationContext;
        String str;
        // A null postcard yields a null path, which never equals the dispatcher path, so nothing
        // is shown.
        if (postcard == null) {
            str = null;
        } else {
            str = postcard.getPath();
        }
        if (Intrinsics.areEqual((Object) str, (Object) "/default/no_dispatcher")) {
            if (context == null) {
                applicationContext = null;
            } else {
                applicationContext = context.getApplicationContext();
            }
            // The toast uses the application context of the passed context, or the context stored
            // by init when no context was passed in.
            if (applicationContext == null) {
                applicationContext = this.appContext;
            }
            Context obj = applicationContext;
            // With neither a passed nor a stored context, the toast is skipped instead of failing.
            if (obj != null) {
                Intrinsics.checkNotNullParameter(obj, "$this$toast");
                // The toast is shown with the context returned by ViewUtils.wrapContext rather
                // than with the application context directly.
                Context wrapContext = ViewUtils.wrapContext(obj);
                Toast.makeText(wrapContext, R.string.base_route_not_found, Toast.LENGTH_LONG).show();
            }
        }
    }
}
