/*
 * Two-argument callback that takes a picked image file and its MIME type and puts them into the
 * host's open EditAwardDialog. When no dialog is open, the pick is dropped. Otherwise the file and
 * type are stored on the dialog, the add-image group is hidden, and the image is loaded into the
 * dialog.
 */
package app.preference.listeners;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import java.io.File;

import app.preference.award.dialog.EditAwardDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.full.R;

public final class ImagePickedCallback extends Lambda implements Function2 {
    public final AgeFieldsHost owner;

    public ImagePickedCallback(AgeFieldsHost owner) {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object fileArg, Object mimeTypeArg) {
        // Both arguments are cast without checks, so they must be a File and a String or a
        // ClassCastException follows.
        File file = (File) fileArg;
        String mimeType = (String) mimeTypeArg;
        EditAwardDialog dialog = owner.host.editAwardDialog;
        if (dialog == null) {
            return Unit.INSTANCE;
        }
        // The fields are set before loadImage runs, so the dialog already holds the file it shows.
        dialog.imageFile = file;
        dialog.imageMimeType = mimeType;
        Group group_add_image = (Group) dialog.findViewById(R.id.group_add_image);
        group_add_image.setVisibility(View.GONE);
        EditAwardDialog.loadImage(dialog, null, file, 1);
        return Unit.INSTANCE;
    }
}
