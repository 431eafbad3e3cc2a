/*
 * Bottom sheet fragment that offers gallery, camera and cancel buttons and handles the result that
 * comes back. Button clicks go through ImagePickerClickListener, which starts activities with this
 * fragment's request codes. onActivityResult matches those codes and reports the Uri or Bitmap to
 * onImagePick. When a file name is set, it then copies the gallery content, or JPEG-encodes the
 * camera bitmap, into a cache file and passes that file and its MIME type to onSaveAsFile. The
 * cache path depends only on fileName, so every pick reuses the same file.
 */
package app.imagepicker;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.base.ViewUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

/**
 * Bottom sheet that lets the user pick an image from the gallery or take one with the camera.
 * The result goes to {@code onImagePick}; unless the file name is blank it is also written to a
 * file in the cache directory that is handed to {@code onSaveAsFile}.
 */
public final class ImagePickerDialog extends BottomSheetDialogFragment {
    /**
     * Both request codes are matched against requestCode in onActivityResult, and only together
     * with RESULT_OK.
     */
    public final int requestCodeGallery;
    public final int requestCodeCamera;
    /**
     * Receives (uri, null) from the gallery and (null, bitmap) from the camera; either value may
     * still be null when the Intent carried nothing.
     */
    public final Function2<Uri, Bitmap, Unit> onImagePick;
    /**
     * A null value, or one that fails the check in onActivityResult, skips all saving to a file.
     */
    public final String fileName;
    /**
     * No defaultsMask bit replaces this callback, so it is always the caller's value.
     */
    public final Function2<File, String, Unit> onSaveAsFile;

    /**
     * Each set bit of {@code defaultsMask} replaces the matching argument with its default:
     * 1 gallery request code (77), 2 camera request code (88), 4 a callback that does nothing,
     * 8 the file name "pickedImage".
     */
    public ImagePickerDialog(int requestCodeGallery, int requestCodeCamera, Function2 onImagePick,
                             String fileName, Function2 onSaveAsFile, int defaultsMask) {
        super();
        // Example: defaultsMask 5 (bits 1 and 4) gives gallery code 77 and the no-op callback,
        // while the camera code and the file name keep the passed values.
        if ((defaultsMask & 1) != 0) {
            requestCodeGallery = 77;
        }
        if ((defaultsMask & 2) != 0) {
            requestCodeCamera = 88;
        }
        Function2 imagePickCallback;
        if ((defaultsMask & 4) != 0) {
            imagePickCallback = DefaultImagePickCallback.INSTANCE;
        } else {
            imagePickCallback = onImagePick;
        }
        String name = (defaultsMask & 8) != 0 ? "pickedImage" : fileName;
        this.requestCodeGallery = requestCodeGallery;
        this.requestCodeCamera = requestCodeCamera;
        this.onImagePick = imagePickCallback;
        this.fileName = name;
        this.onSaveAsFile = onSaveAsFile;
    }

    @Override
    @SuppressLint("InflateParams")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = new BottomSheetDialog(requireContext(), getTheme());
        View view = dialog.getLayoutInflater().inflate(R.layout.base_image_picker_bottom_sheet, null);

        ((TextView) view.findViewById(R.id.btn_open_gallery))
                .setOnClickListener(new ImagePickerClickListener(0, view, dialog, this));

        ((TextView) view.findViewById(R.id.btn_open_camera))
                .setOnClickListener(new ImagePickerClickListener(1, view, dialog, this));

        ((TextView) view.findViewById(R.id.btn_cancel))
                .setOnClickListener(new DismissClickListener(dialog, this));

        dialog.setContentView(view);
        BottomSheetBehavior<FrameLayout> behavior = dialog.getBehavior();
        // 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully instead of at its peek
        // height.
        behavior.setState(3);

        return dialog;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // On a gallery result the sheet is dismissed before any callback runs.
        if (requestCode == requestCodeGallery && resultCode == Activity.RESULT_OK) {
            dismiss();
            // A null Intent gives a null Uri; that Uri still reaches onImagePick, but the file
            // copy below is skipped.
            Uri uri = data != null ? data.getData() : null;
            onImagePick.invoke(uri, null);
            // Returning here leaves onImagePick as the only notification; onSaveAsFile is not
            // called.
            if (fileName == null || b1.y.f.l(fileName)) {
                return;
            }
            if (uri != null) {
                try {
                    Context context = requireContext();
                    // openInputStream throws FileNotFoundException when the Uri cannot be opened,
                    // and the outer handler only logs it. A null stream skips saving without any
                    // log.
                    InputStream inputStream = context.getContentResolver().openInputStream(uri);
                    File file = new File(context.getCacheDir(), fileName);
                    // The resolver's MIME type is passed on unchanged to onSaveAsFile and may be
                    // null.
                    String mimeType = context.getContentResolver().getType(uri);
                    if (inputStream != null) {
                        Throwable cause = null;
                        try {
                            try {
                                ViewUtils.copyTo(file, inputStream);
                                // This runs only after the copy finished without an IOException; a
                                // failed copy is logged and the callback is skipped.
                                onSaveAsFile.invoke(file, mimeType);
                            } catch (IOException e) {
                                y0.l.a.g.b("ImagePickerDialog, Copy to file error");
                            }
                        } catch (Throwable t) {
                            cause = t;
                            throw t;
                        } finally {
                            // closes the stream, attaching a close failure to any pending exception
                            i.w(inputStream, cause);
                        }
                    }
                } catch (FileNotFoundException e) {
                    y0.l.a.g.b("ImagePickerDialog, No such file");
                }
            }
        }

        // This check runs even after the gallery branch falls through; with the default codes 77
        // and 88, at most one branch matches a given requestCode.
        if (requestCode == requestCodeCamera && resultCode == Activity.RESULT_OK) {
            // The camera intent carries no EXTRA_OUTPUT, so the camera returns a small bitmap in
            // the "data" extra; a null Intent or a missing extra yields null.
            Bitmap bitmap = data != null ? (Bitmap) data.getParcelableExtra("data") : null;
            onImagePick.invoke(null, bitmap);
            // This return comes before dismiss() and before the recycle in the finally block, so
            // without a file name this branch leaves the sheet open and the bitmap unrecycled.
            if (fileName == null || b1.y.f.l(fileName)) {
                return;
            }
            File file = new File(requireContext().getCacheDir(), fileName);
            try {
                dismiss();
                if (bitmap != null) {
                    FileOutputStream outputStream = new FileOutputStream(file);
                    Throwable cause = null;
                    try {
                        // Quality 100 is the top of the 0–100 JPEG range.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    } catch (Throwable t) {
                        cause = t;
                        throw t;
                    } finally {
                        i.w(outputStream, cause);
                    }
                    // This line is reached only after the finally block has closed the stream, so
                    // the file is complete when the callback reads it.
                    onSaveAsFile.invoke(file, "image/jpeg");
                }
            } catch (IOException e) {
                // An IOException here comes from opening, writing or closing the output file; it
                // is logged and onSaveAsFile is skipped.
                y0.l.a.g.b("ImagePickerDialog, capture picture error");
            } finally {
                // The bitmap is recycled whether or not saving succeeded, so an onImagePick
                // callback that kept it must not draw it afterwards.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
