/*
 * Shows the add-or-edit award form as a dialog whose mode depends on whether an AwardInfo was
 * given. With an award, the fields are pre-filled, the name is locked and the stored banner is
 * shown. Without one, the add-image view is shown and wired to onClickAddImage. onCreate attaches
 * ConfirmClickListener to the close icon (index 0) and the positive button (index 1), so all
 * confirmation checks run there and read imageFile and imageMimeType back from this object.
 * loadImage draws either a banner URL or a local file into the same image view.
 */
package app.preference.award.dialog;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import app.base.ViewUtils;
import preference.domain.model.AwardInfo;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;

import com.google.android.material.textfield.TextInputEditText;

import java.io.File;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

public final class EditAwardDialog extends AlertDialog {

    /**
     * Receives the finished EditAwardInfo from ConfirmClickListener just before the dialog is
     * dismissed.
     */
    public final l<EditAwardInfo, m> onEditConfirm;
    public final b1.t.b.a<m> onClickAddImage;
    /**
     * Null means add mode and non-null means edit mode. Both onCreate and ConfirmClickListener
     * branch on it.
     */
    public final AwardInfo award;
    /**
     * Copied into EditAwardInfo unchanged; nothing here checks it against imageFile.
     */
    public String imageMimeType;
    /**
     * Read by ConfirmClickListener when confirming. If it is null, the award's existing banner
     * must be present instead.
     */
    public File imageFile;

    @Override
    @SuppressLint("InflateParams")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with a null parent, hence the InflateParams suppression; setContentView then
        // attaches it to the dialog window.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.preference_edit_award_dialog, null);
        setContentView(view);
        EditText[] editTexts = new EditText[3];
        TextInputEditText editName = (TextInputEditText) findViewById(R.id.edit_name);
        j.d(editName, "edit_name");
        editTexts[0] = editName;
        TextInputEditText editPrice = (TextInputEditText) findViewById(R.id.edit_price);
        j.d(editPrice, "edit_price");
        editTexts[1] = editPrice;
        TextInputEditText editStock = (TextInputEditText) findViewById(R.id.edit_stock);
        j.d(editStock, "edit_stock");
        editTexts[2] = editStock;
        // Every field gets its own FocusClearListener, so focusing any one of them clears the
        // window flag.
        for (Object editText : b1.o.e_2.r(editTexts)) {
            ((EditText) editText).setOnFocusChangeListener(new FocusClearListener(this));
        }
        if (award != null) {
            TextView titleView = (AppCompatTextView) findViewById(R.id.text_title);
            j.d(titleView, "text_title");
            titleView.setText(getContext().getString(R.string.preference_dialog_edit_award));
            // Mask 2 clears the imageFile argument, which is null anyway, so only award.banner is
            // loaded.
            loadImage(this, award.banner, null, 2);
            ((TextInputEditText) findViewById(R.id.edit_name)).setText(award.name);
            EditText nameView = (TextInputEditText) findViewById(R.id.edit_name);
            j.d(nameView, "edit_name");
            // The name cannot be edited in edit mode. ConfirmClickListener still reads this field
            // and so sends the stored name.
            nameView.setEnabled(false);
            ((TextInputEditText) findViewById(R.id.edit_price)).setText(String.valueOf(award.coin));
            ((TextInputEditText) findViewById(R.id.edit_price)).setSelection(String.valueOf(award.coin).length());
            ((TextInputEditText) findViewById(R.id.edit_stock)).setText(String.valueOf(award.stockCount));
            ((TextInputEditText) findViewById(R.id.edit_price)).requestFocus();
        } else {
            TextView titleView = (AppCompatTextView) findViewById(R.id.text_title);
            j.d(titleView, "text_title");
            titleView.setText(getContext().getString(R.string.preference_dialog_add_award));
            View addImageView = (AppCompatImageView) findViewById(R.id.image_add_image);
            j.d(addImageView, "image_add_image");
            // Only add mode wires the image click. In edit mode the image view gets no click
            // listener here.
            addImageView.setOnClickListener(new DebouncedClickListener(1000, this));
        }
        Group group = (Group) findViewById(R.id.group_add_image);
        j.d(group, "group_add_image");
        // GONE in edit mode, so the add-image controls also take no layout space there.
        group.setVisibility(award == null ? View.VISIBLE : View.GONE);
        ((AppCompatImageView) findViewById(R.id.image_close)).setOnClickListener(new ConfirmClickListener(0, this));
        ((AppCompatButton) findViewById(R.id.btn_positive)).setOnClickListener(new ConfirmClickListener(1, this));
    }

    // Bit 1 of mask drops url, bit 2 drops imageFile.
    public static void loadImage(EditAwardDialog dialog, String url, File imageFile, int mask) {
        Object source;
        if ((mask & 1) != 0) {
            url = null;
        }
        if ((mask & 2) != 0) {
            imageFile = null;
        }
        // Nothing loads when both values are null; for example, mask 3 always skips. When both
        // survive the mask, the URL wins over the file.
        if (url != null || imageFile != null) {
            com.bumptech.glide.RequestManager imageRequests = com.bumptech.glide.Glide.with((AppCompatImageView) dialog.findViewById(R.id.image_add_image));
            if (url == null) {
                source = imageFile;
            } else {
                source = url;
            }
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> builder = imageRequests.asDrawable();
            builder = builder.load(source);
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> loadObject = builder;
            com.bumptech.glide.request.RequestOptions requestOptions = new com.bumptech.glide.request.RequestOptions();
            requestOptions = requestOptions.error(R.drawable.base_ic_load_error);
            requestOptions = requestOptions.placeholder(R.drawable.base_ic_load_placeholder);
            // Transformations apply in the listed order: the image is cropped to the view first,
            // then the corners of the result are rounded by a radius of ViewUtils.dp(12.0f).
            requestOptions = requestOptions.transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(ViewUtils.dp(12.0f)));
            com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> loadObject2 = loadObject.apply(requestOptions);
            if (imageFile != null) {
                // A file gets the current time as its cache signature, so each call misses Glide's
                // cache. A new image written to the same path therefore replaces a stale cached
                // copy.
                loadObject2 = loadObject2.signature(new com.bumptech.glide.signature.ObjectKey(String.valueOf(System.currentTimeMillis())));
            }

            loadObject2.into((AppCompatImageView) dialog.findViewById(R.id.image_add_image));
        }
    }

    /**
     * awardInfo may be null for add mode. The two callbacks are kept for ConfirmClickListener and
     * DebouncedClickListener.
     */
    public EditAwardDialog(Context context, AwardInfo awardInfo, l<? super EditAwardInfo, m> onEditConfirm, b1.t.b.a<m> onClickAddImage) {
        super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
        j.e(context, "context");
        j.e(onEditConfirm, "onEditConfirm");
        j.e(onClickAddImage, "onClickAddImage");
        this.award = awardInfo;
        this.onEditConfirm = (l<EditAwardInfo, m>) onEditConfirm;
        this.onClickAddImage = onClickAddImage;
    }
}
