/*
 * Turns the age dropdown arrow back to 0 degrees when its popup closes, undoing the 180-degree
 * turn made when the popup opened.
 */
package tech.velvivan.jalrivia.user.ui.security.dropdown;

import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import tech.velvivan.jalrivia.full.R;

public final class AgeDropdownDismissListener implements PopupWindow.OnDismissListener {
	
	public AgeDropdownDismissListener(AgeFieldsHost host) {
		this.host = host;
	}
	
	public final AgeFieldsHost host;
	
	@Override
	public final void onDismiss() {
		((AppCompatImageView)this.host.activity.findCachedView(R.id.image_dropdown_age)).animate().rotation(0.0F);
	}
}
