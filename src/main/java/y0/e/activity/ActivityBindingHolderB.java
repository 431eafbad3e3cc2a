/*
 * Keeps the ActivityPluginBinding given to its constructor in a public final field, as an
 * ActivityCallbacks.Attach.
 */
package y0.e.activity;

import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;

public final class ActivityBindingHolderB implements ActivityCallbacks.Attach {
    public final ActivityPluginBinding binding;

    public ActivityBindingHolderB(ActivityPluginBinding binding) {
        this.binding = binding;
    }
}
