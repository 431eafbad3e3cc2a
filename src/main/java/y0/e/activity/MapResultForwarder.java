package y0.e.activity;

import java.util.Map;

/**
 * Resets the `pending` flag and forwards the delivered map to the user callback.
 */
public final class MapResultForwarder implements ActivityCallbacks.MapCallback {
    public final ActivityCallbacks host;
    public final ActivityCallbacks.MapCallback callback;

    public MapResultForwarder(ActivityCallbacks host, ActivityCallbacks.MapCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public final void onResult(Map map) {
        // Cleared before forwarding, so the flag already reads false while the callback runs.
        host.pending = false;
        callback.onResult(map);
    }
}
