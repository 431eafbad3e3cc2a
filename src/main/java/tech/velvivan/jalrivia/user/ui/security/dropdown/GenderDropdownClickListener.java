/*
 * Opens the gender picker: a click turns the gender dropdown arrow to 180 degrees and shows the
 * host activity's gender popup under the gender field. GenderDropdownDismissListener turns the
 * arrow back when that popup closes.
 */
package tech.velvivan.jalrivia.user.ui.security.dropdown;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import app.account.popup.SimplePopupWindow;

import tech.velvivan.jalrivia.full.R;

public final class GenderDropdownClickListener implements View.OnClickListener {
	
	public GenderDropdownClickListener(GenderFieldClickHost host) {
		this.host = host;
	}
	
	public final GenderFieldClickHost host;
	
	@Override
	public final void onClick(View view) {
		((AppCompatImageView)this.host.activity.findCachedView(R.id.image_dropdown_gender)).animate().rotation(180.0F);
		((SimplePopupWindow)this.host.activity.genderPopup.getValue()).showAsDropDown((AppCompatEditText)this.host.activity.findCachedView(R.id.et_gender));
	}
}
