/*
 * Click listener that dismisses the BottomSheetDialog it was built with; ImagePickerDialog
 * attaches it to the cancel button.
 */
package app.imagepicker;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog dialog;

    public DismissClickListener(BottomSheetDialog dialog, ImagePickerDialog picker) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
