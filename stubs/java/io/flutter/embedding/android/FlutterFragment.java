/* Stand-in for the Flutter embedding (not served; the Flutter engine is not rebuilt): called members only. See README, stubs/. */
package io.flutter.embedding.android;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.fragment.app.Fragment;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

/** Shows a cached engine: an empty view in place of the Flutter UI; the engine is looked up when the fragment attaches. */
public class FlutterFragment extends Fragment {
    private FlutterEngine flutterEngine;

    public static CachedEngineFragmentBuilder withCachedEngine(String engineId) { return new CachedEngineFragmentBuilder(engineId); }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        String engineId = requireArguments().getString("cached_engine_id");
        flutterEngine = FlutterEngineCache.getInstance().get(engineId);
        if (flutterEngine == null) throw new IllegalStateException("The requested cached FlutterEngine did not exist in the FlutterEngineCache: '" + engineId + "'");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return new FrameLayout(requireContext()); }

    public FlutterEngine getFlutterEngine() { return flutterEngine; }

    /** Dart pops its route; with none left (no Dart runs here) it pops the system navigator, which goes back in the activity. */
    public void onBackPressed() { requireActivity().getOnBackPressedDispatcher().onBackPressed(); }

    public void onNewIntent(Intent intent) { }

    public void onPostResume() { }

    public void onTrimMemory(int level) { }

    public void onUserLeaveHint() { }

    public static class CachedEngineFragmentBuilder {
        private final String engineId;
        private RenderMode renderMode = RenderMode.surface;

        CachedEngineFragmentBuilder(String engineId) { this.engineId = engineId; }

        public CachedEngineFragmentBuilder renderMode(RenderMode renderMode) { this.renderMode = renderMode; return this; }

        public FlutterFragment build() {
            FlutterFragment fragment = new FlutterFragment();
            Bundle args = new Bundle();
            args.putString("cached_engine_id", engineId);
            args.putString("flutterview_render_mode", renderMode.name());
            fragment.setArguments(args);
            return fragment;
        }
    }
}
