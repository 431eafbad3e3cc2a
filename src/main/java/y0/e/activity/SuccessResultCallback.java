package y0.e.activity;

import io.flutter.plugin.common.MethodChannel;

import java.util.Map;

/**
 * Forwards a delivered map to a Flutter method channel result as success.
 */
public final class SuccessResultCallback implements ActivityCallbacks.MapCallback {
    public final MethodChannel.Result result;

    public SuccessResultCallback(MethodChannel.Result result) {
        this.result = result;
    }

    /**
     * Every delivered map is reported as success; this class never calls error.
     */
    @Override
    public final void onResult(Map map) {
        result.success(map);
    }
}
