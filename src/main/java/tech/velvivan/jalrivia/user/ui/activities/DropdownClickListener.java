/*
 * Opens the saved-accounts dropdown under the account field when the arrow image is tapped, or
 * shows a toast if no accounts are saved. The popup is read from the owner's dropdownPopup field,
 * which LoginActivity fills in when its saved-account list first arrives, so a tap before then
 * does nothing.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import b1.t.c.j;

import app.account.popup.SavedAccountPopupWindow;

import tech.velvivan.jalrivia.full.R;

public final class DropdownClickListener implements View.OnClickListener {
    /**
     * Starts at 0, so the first tap always passes the one-second check.
     */
    public long lastClickTime;
    public final LoginActivity owner;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores repeated clicks within one second
        if (currentTimeMillis - this.lastClickTime > 1000) {
            this.lastClickTime = currentTimeMillis;
            SavedAccountPopupWindow popupWindow = this.owner.dropdownPopup;
            if (popupWindow != null) {
                // LoginActivity replaces the adapter's accounts list on every savedAccounts
                // change, so this tests the latest list.
                if (!popupWindow.adapter.accounts.isEmpty()) {
                    // Turns the arrow 180 degrees over 200 ms, then anchors the popup below
                    // edit_account.
                    ViewPropertyAnimator animate = ((AppCompatImageView) this.owner._$_findCachedViewById(R.id.img_dropdown)).animate().rotation(180.0f);
                    j.d(animate, "img_dropdown.animate().rotation(180F)");
                    animate.setDuration(200);
                    popupWindow.showAsDropDown((EditText) this.owner._$_findCachedViewById(R.id.edit_account));
                    return;
                }
                Toast makeText = Toast.makeText(this.owner, R.string.user_no_saved_account, 0);
                makeText.show();
                j.b(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
            }
        }
    }

    public DropdownClickListener(long interval, LoginActivity loginActivity) {
        this.owner = loginActivity;
    }
}
