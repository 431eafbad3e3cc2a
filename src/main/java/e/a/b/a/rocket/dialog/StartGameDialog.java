/*
 * Full-screen translucent dialog that holds the player until the start button is pressed, then
 * dismisses itself and runs the start callback it was given.
 */
package e.a.b.a.rocket.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;

import app.base.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import tech.velvivan.jalrivia.full.R;

public final class StartGameDialog extends AlertDialog {
    public final Function0<Unit> onActionStartGame;

    public StartGameDialog(Context context, Function0<Unit> onActionStartGame) {
        super(context, R.style.base_DialogTheme_Translucent);
        Intrinsics.checkNotNullParameter(onActionStartGame, "onActionStartGame");
        this.onActionStartGame = onActionStartGame;
        // Not cancelable, so back presses and outside touches cannot close it; the button is the
        // only way forward.
        this.setCancelable(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.course_layout_rocket_group_dialog);
        Window win = this.getWindow();
        // Full-screen styling is applied only when the dialog has a window.
        if (win != null) {
            ViewUtils.applyFullScreen(win);
        }
        ((AppCompatButton) this.findViewById(R.id.btn_action_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Dismiss runs before the callback, so the dialog is already closing when the game
                // start work begins.
                StartGameDialog.this.dismiss();
                StartGameDialog.this.onActionStartGame.invoke();
            }
        });
    }
}
