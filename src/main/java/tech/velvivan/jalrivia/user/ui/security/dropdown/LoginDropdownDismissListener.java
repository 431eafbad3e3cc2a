/*
 * Turns the login dropdown arrow back to 0 degrees over 200 ms when its popup closes. It reaches
 * the image through the host activity's cached-view lookup.
 */
package tech.velvivan.jalrivia.user.ui.security.dropdown;

import android.view.ViewPropertyAnimator;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import b1.t.c.j;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.user.ui.activities.LoginDropdownHost;

public final class LoginDropdownDismissListener implements PopupWindow.OnDismissListener {
	
	public LoginDropdownDismissListener(LoginDropdownHost host) {
		this.host = host;
	}
	
	public final LoginDropdownHost host;
	
	@Override
	public final void onDismiss() {
		ViewPropertyAnimator animator = ((AppCompatImageView)this.host.activity._$_findCachedViewById(R.id.img_dropdown)).animate().rotation(0.0F);
		j.d(animator, "img_dropdown.animate().rotation(0F)");
		// Setting the duration after the rotation call still takes effect, because a
		// ViewPropertyAnimator starts its animation on a later frame rather than at once.
		animator.setDuration(200L);
	}
}
