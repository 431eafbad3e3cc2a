/*
 * Keeps the ActivityPluginBinding passed at construction in a public final field, as an
 * ActivityCallbacks.Lifecycle.
 */
package y0.e.activity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public final class ActivityBindingHolderA implements ActivityCallbacks.Lifecycle {
    public final ActivityPluginBinding binding;

    public ActivityBindingHolderA(ActivityPluginBinding binding) {
        this.binding = binding;
    }
}
