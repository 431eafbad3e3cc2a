/*
 * Click listener that launches an image source for ImagePickerDialog. Action 0 sends a GET_CONTENT
 * intent for any image type, and action 1 sends an IMAGE_CAPTURE intent. The anchor view supplies
 * the Context for the package manager lookup. The picker fragment starts the activity with its own
 * request code, so the result comes back to its onActivityResult.
 */
package app.imagepicker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Starts the gallery picker (action 0) or the camera (action 1) for an {@link ImagePickerDialog}.
 */
public final class ImagePickerClickListener implements View.OnClickListener {
    public final Object picker;
    public final Object dialog;
    public final Object anchorView;
    public final int action;

    /**
     * The id argument becomes action; ImagePickerDialog passes 0 for the gallery button and 1 for
     * the camera button.
     */
    public ImagePickerClickListener(int id, Object anchorView, Object controller, Object picker) {
        this.action = id;
        this.anchorView = anchorView;
        this.dialog = controller;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        Intent intent;
        View anchorView;
        Context context;

        int action = this.action;
        if (action != 0) {
            if (action != 1) {
                // Any action other than 0 or 1 throws a NullPointerException.
                throw null;
            }
            intent = new Intent("android.media.action.IMAGE_CAPTURE");
            anchorView = (View) this.anchorView;

            context = anchorView.getContext();
            // If no installed activity can handle the intent, the click does nothing and no result
            // arrives.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                ImagePickerDialog imagePicker = (ImagePickerDialog) this.picker;
                int requestCode = imagePicker.requestCodeCamera;
                imagePicker.startActivityForResult(intent, requestCode);
            }
        } else {
            intent = (new Intent("android.intent.action.GET_CONTENT")).setType("image/*");
            anchorView = (View) this.anchorView;

            context = anchorView.getContext();
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                ImagePickerDialog imagePicker = (ImagePickerDialog) this.picker;
                int requestCode = imagePicker.requestCodeGallery;
                imagePicker.startActivityForResult(intent, requestCode);
            }
        }

    }
}
