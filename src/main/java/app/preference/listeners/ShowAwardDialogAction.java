/*
 * Zero-argument action that shows the award pool activity's image picker dialog through the
 * support fragment manager.
 */
package app.preference.listeners;

import androidx.fragment.app.FragmentManager;

import app.imagepicker.ImagePickerDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.preference.ui.activities.AwardPoolActivity;

public final class ShowAwardDialogAction extends Lambda implements Function0 {
    public final AwardPoolActivity activity;

    public ShowAwardDialogAction(AwardPoolActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // The lazy holder supplies the instance, and its value must be an ImagePickerDialog or the
        // cast throws.
        ImagePickerDialog imagePickerDialog = (ImagePickerDialog) activity.progressDialogLazy.getValue();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The tag is the class's simple name, "ImagePickerDialog", so the fragment can be looked
        // up by that tag later.
        imagePickerDialog.show(supportFragmentManager, ImagePickerDialog.class.getSimpleName());
        return Unit.INSTANCE;
    }
}
