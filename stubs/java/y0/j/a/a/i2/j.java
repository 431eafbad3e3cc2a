/* Stand-in for ExoPlayer 2 UI (not served; a media renderer), under the ProGuard name the app extends: a plain view that lets the app run. Called members only. See README, stubs/. */
package y0.j.a.a.i2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.exoplayer2.Player;

/**
 * com.google.android.exoplayer2.ui.PlayerView: the video surface and its controller, inflated from the app's
 * exo_player_view layout; the controller is the view with id exo_controller. A tap shows the controller, or hides it
 * when it shows and the controller hides on touch. Nothing is drawn: the stand-in player decodes no frames.
 */
public class j extends FrameLayout {
    private final i controller;
    private Player player;
    private int resizeMode;
    private boolean controllerHideOnTouch = true;

    public j(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int layout = getResources().getIdentifier("exo_player_view", "layout", context.getPackageName());
        if (layout != 0) LayoutInflater.from(context).inflate(layout, this);
        controller = findViewById(getResources().getIdentifier("exo_controller", "id", context.getPackageName()));
    }

    public void setPlayer(Player player) {
        this.player = player;
        if (controller != null) controller.setPlayer(player);
    }

    public void setResizeMode(int resizeMode) { this.resizeMode = resizeMode; }

    public boolean getControllerHideOnTouch() { return controllerHideOnTouch; }

    public void setControllerHideOnTouch(boolean controllerHideOnTouch) { this.controllerHideOnTouch = controllerHideOnTouch; }

    public View[] getAdOverlayViews() { return new View[0]; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (controller == null || event.getActionMasked() != MotionEvent.ACTION_UP) return controller != null;
        return performClick();
    }

    @Override
    public boolean performClick() {
        super.performClick();
        if (controller == null) return false;
        if (!controller.e()) controller.h();
        else if (controllerHideOnTouch) controller.c();
        return true;
    }
}
