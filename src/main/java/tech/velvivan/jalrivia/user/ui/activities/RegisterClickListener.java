/*
 * Opens RegisterActivity from the organization register link. Taps are compared against
 * lastClickTime so at most one per second gets through; lastClickTime starts at 0, so the first
 * tap always passes.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import android.content.Intent;
import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {
    public long lastClickTime;
    public final LoginActivity owner;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores repeated clicks within one second
        if (currentTimeMillis - this.lastClickTime > 1000) {
            this.lastClickTime = currentTimeMillis;
            LoginActivity loginActivity = this.owner;
            loginActivity.startActivity(new Intent(loginActivity, RegisterActivity.class));
        }
    }

    public RegisterClickListener(long interval, LoginActivity loginActivity) {
        this.owner = loginActivity;
    }
}
