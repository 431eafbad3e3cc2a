/* Stand-in for ExoPlayer 2 UI (not served; a media renderer), under the ProGuard name the app extends: a plain view that lets the app run. Called members only. See README, stubs/. */
package y0.j.a.a.i2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

/**
 * com.google.android.exoplayer2.ui.PlayerControlView: the controls over the video, inflated from the app's
 * exo_player_control_view layout (the name the library's own layout goes by, which an app's layout replaces).
 * c() hides them, h() shows them, e() tells whether they show. Its exo_play and exo_pause buttons play and pause the
 * player, each shown when it applies.
 */
public class i extends FrameLayout {
    private final View play;
    private final View pause;
    private Player player;

    public i(Context context, AttributeSet attrs, int defStyleAttr, AttributeSet playbackAttrs) {
        super(context, attrs, defStyleAttr);
        int layout = getResources().getIdentifier("exo_player_control_view", "layout", context.getPackageName());
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this);
        play = findViewById(getResources().getIdentifier("exo_play", "id", context.getPackageName()));
        pause = findViewById(getResources().getIdentifier("exo_pause", "id", context.getPackageName()));
        if (play != null) play.setOnClickListener(v -> { if (player != null) player.setPlayWhenReady(true); });
        if (pause != null) pause.setOnClickListener(v -> { if (player != null) player.setPlayWhenReady(false); });
    }

    public void setPlayer(Player player) {
        this.player = player;
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                updateButtons();
            }
        });
        updateButtons();
    }

    private void updateButtons() {
        boolean playing = player != null && player.getPlayWhenReady();
        if (play != null) play.setVisibility(playing ? GONE : VISIBLE);
        if (pause != null) pause.setVisibility(playing ? VISIBLE : GONE);
    }

    /** hide */
    public void c() { setVisibility(GONE); }

    /** isVisible */
    public boolean e() { return getVisibility() == VISIBLE; }

    /** show */
    public void h() { setVisibility(VISIBLE); }
}
