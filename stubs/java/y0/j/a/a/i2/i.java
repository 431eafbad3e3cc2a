/* Stand-in for ExoPlayer 2 UI (not served; a media renderer), under the ProGuard name the app extends: a plain view that lets the app run. Called members only. See README, stubs/. */
package y0.j.a.a.i2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * com.google.android.exoplayer2.ui.PlayerControlView: the controls over the video, inflated from the app's
 * exo_player_control_view layout (the name the library's own layout goes by, which an app's layout replaces).
 * c() hides them, h() shows them, e() tells whether they show.
 */
public class i extends FrameLayout {
    public i(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        int layout = getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this);
    }

    /** hide */
    public void c() { setVisibility(GONE); }

    /** isVisible */
    public boolean e() { return getVisibility() == VISIBLE; }

    /** show */
    public void h() { setVisibility(VISIBLE); }
}
