/*
 * Opens the age picker: a click turns the age dropdown arrow to 180 degrees and shows the host
 * activity's age popup under the age field. AgeDropdownDismissListener turns the arrow back when
 * that popup closes.
 */
package tech.velvivan.jalrivia.user.ui.security.dropdown;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.account.popup.SimplePopupWindow;

import tech.velvivan.jalrivia.full.R;

public final class AgeDropdownClickListener implements View.OnClickListener {
	
	public AgeDropdownClickListener(AgeFieldClickHost host) {
		this.host = host;
	}
	
	public final AgeFieldClickHost host;
	
	@Override
	public final void onClick(View view) {
		((AppCompatImageView)this.host.activity.findCachedView(R.id.image_dropdown_age)).animate().rotation(180.0F);
		((SimplePopupWindow)this.host.activity.agePopup.getValue()).showAsDropDown((AppCompatEditText)this.host.activity.findCachedView(R.id.et_age));
	}
}
