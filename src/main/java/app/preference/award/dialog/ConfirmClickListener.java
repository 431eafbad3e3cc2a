/*
 * Handles the two actions of EditAwardDialog. The index picks the action and target holds the
 * dialog: index 0 cancels it and index 1 validates the form and confirms it. Confirming reads the
 * name, price and stock fields, then the dialog's imageFile, imageMimeType and award. It stops at
 * the first failed check and shows a short alert. Only when every check passes does it hand an
 * EditAwardInfo to the dialog's onEditConfirm and dismiss the dialog, so the callback never sees a
 * form that failed a check.
 */
package app.preference.award.dialog;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import app.base.ViewUtils;

import b1.o.e_2;
import b1.t.c.j;
import b1.y.f;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class ConfirmClickListener implements View.OnClickListener {

    /**
     * Selects the action in onClick: 0 for the close icon and 1 for the positive button.
     * EditAwardDialog creates one listener of each kind.
     */
    public final int index;
    /**
     * Held as Object and cast to EditAwardDialog at each use, so any other target type fails with
     * ClassCastException on click.
     */
    public final Object target;

    public ConfirmClickListener(int i, Object obj) {
        this.index = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        if (i != 0) {
            if (i == 1) {
                EditText[] editTexts = new EditText[3];
                TextInputEditText editName = (TextInputEditText) ((EditAwardDialog) this.target).findViewById(R.id.edit_name);
                j.d(editName, "edit_name");
                editTexts[0] = editName;
                TextInputEditText editPrice = (TextInputEditText) ((EditAwardDialog) this.target).findViewById(R.id.edit_price);
                j.d(editPrice, "edit_price");
                editTexts[1] = editPrice;
                TextInputEditText editStock = (TextInputEditText) ((EditAwardDialog) this.target).findViewById(R.id.edit_stock);
                j.d(editStock, "edit_stock");
                editTexts[2] = editStock;
                List asList = e_2.r(editTexts);
                boolean anyBlank = false;
                // Stops at the first field for which f.l is true. The order name, price, stock
                // only decides where the loop ends, not whether the blank alert shows.
                for (Object editText : asList) {
                    if (f.l(((EditText) editText).getText().toString())) {
                        anyBlank = true;
                        break;
                    }
                }
                if (anyBlank) {
                    Context context = ((EditAwardDialog) this.target).getContext();
                    j.d(context, "context");
                    ViewUtils.show(context, R.string.base_input_blank_alert, false, 2);
                    return;
                }
                TextInputEditText priceText = (TextInputEditText) ((EditAwardDialog) this.target).findViewById(R.id.edit_price);
                j.d(priceText, "edit_price");
                // Stock is read only after price gives a non-null value. If either gives null,
                // control falls through to the price alert, so a bad stock value shows the same
                // message as a bad price.
                Integer intOrNull = f.C(String.valueOf(priceText.getText()));
                if (intOrNull != null) {
                    TextInputEditText stockText = (TextInputEditText) ((EditAwardDialog) this.target).findViewById(R.id.edit_stock);
                    j.d(stockText, "edit_stock");
                    Integer intOrNull2 = f.C(String.valueOf(stockText.getText()));
                    if (intOrNull2 != null) {
                        EditAwardDialog dialog = (EditAwardDialog) target;
                        File imageFile = dialog.imageFile;

                        // A null imageFile is accepted only in edit mode, and only when the
                        // award's banner is non-null and f.l on it is false. In add mode award is
                        // null, so a null imageFile always ends in the select-image alert.
                        if (imageFile == null) {
                            String banner = null;
                            if (dialog.award != null) {
                                banner = dialog.award.banner;
                            }
                            // Without a new file the award needs an existing image.
                            if (banner == null || f.l(banner)) {
                                Context context2 = ((EditAwardDialog) this.target).getContext();
                                j.d(context2, "context");
                                ViewUtils.show(context2, R.string.preference_select_image_alert, false, 2);
                                return;
                            }
                        }
                        TextInputEditText nameText = (TextInputEditText) dialog.findViewById(R.id.edit_name);
                        j.d(nameText, "edit_name");
                        String name = String.valueOf(nameText.getText());
                        // Unboxing cannot throw here because both values were checked for null
                        // above.
                        int intValue = intOrNull;
                        int intValue2 = intOrNull2;
                        // imageFile is still null here when an existing banner is kept, so
                        // whatever handles onEditConfirm must accept a null file.
                        dialog.onEditConfirm.j(new EditAwardInfo(name, intValue, intValue2, imageFile, dialog.imageMimeType));
                        // Reached only after the callback returns; if the callback throws, the
                        // dialog stays open.
                        dialog.dismiss();
                        return;
                    }
                }
                Context context3 = ((EditAwardDialog) this.target).getContext();
                j.d(context3, "context");
                ViewUtils.show(context3, R.string.preference_input_price_alert, false, 2);
                return;
            }
            // Any index other than 0 or 1 throws NullPointerException here.
            throw null;
        }
        ((EditAwardDialog) this.target).cancel();
    }
}
