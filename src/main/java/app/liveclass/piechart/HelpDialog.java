/*
 * Shows a help dialog whose message places a coin icon between two text strings, and closes
 * through its confirm button or its close icon. The message is built in onCreate after
 * setContentView from the prefix, then the icon drawn over placeholder characters, then the ending
 * string, and it is set on message_first as an immutable SpannedString copy.
 */
package app.liveclass.piechart;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.ViewUtils;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.full.R;

public final class HelpDialog extends x0.b.c.g {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.liveclass_layout_help_dialog, null);
        this.setContentView(dialogView);

        SpannableStringBuilder spannableMessage = new SpannableStringBuilder();
        spannableMessage.append(this.getContext().getString(R.string.liveclass_click_coin_pre));
        Context context = getContext();
        Intrinsics.d(context, "context");
        // decodeResource returns null when the drawable cannot be decoded to a bitmap; both the
        // icon and its placeholder text are then left out, and the message is just prefix plus
        // ending.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.liveclass_ic_coin);
        if (bitmap != null) {
            ImageSpan imageSpan = new ImageSpan(getContext(), bitmap);
            int startIndex = spannableMessage.length();
            // ImageSpan draws the bitmap in place of the characters it covers, so these four
            // characters are never shown as text; after a 12-character prefix the span covers 12
            // to 16.
            spannableMessage.append("coin");
            spannableMessage.setSpan(imageSpan, startIndex, spannableMessage.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        spannableMessage.append(this.getContext().getString(R.string.liveclass_click_coin_end));
        SpannedString spannedMessage = new SpannedString(spannableMessage);
        AppCompatTextView message_first =  this.findViewById(R.id.message_first);
        Intrinsics.d(message_first, "message_first");
        message_first.setText(spannedMessage);

        Intrinsics.d(dialogView, "dialogView");
        AppCompatTextView btn_positive = dialogView.findViewById(R.id.btn_positive);
        // In HelpDialogClickListener, index 0 dismisses the dialog and index 1 cancels it.
        btn_positive.setOnClickListener(new HelpDialogClickListener(0, this));

        AppCompatImageView image_close = this.findViewById(R.id.image_close);
        image_close.setOnClickListener(new HelpDialogClickListener(1, this));
    }

    public HelpDialog(Context context) {
        super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
        Intrinsics.e(context, "context");
    }
}
