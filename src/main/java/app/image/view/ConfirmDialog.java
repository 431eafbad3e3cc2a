/*
 * Shows a dialog with an optional title, a message, a positive button, an optional negative button
 * and a close control, each wired to a callback. The constructor resolves defaults from a bitmask
 * and replaces null callbacks with DialogDismissAction objects. onCreate inflates the layout, sets
 * texts and visibility, and attaches ButtonClickListener objects with codes 0, 1 and 2. Those
 * codes call back into onPositive, onNegative and onClose respectively.
 */
package app.image.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.base.ViewUtils;

import b1.m;

import com.google.android.material.button.MaterialButton;

import tech.velvivan.jalrivia.full.R;

import unnamed.DialogDismissAction;

public final class ConfirmDialog extends x0.b.c.g
{
    /**
     * When null, no title text is set and the title view keeps the visibility the layout gives it.
     */
    public final Integer titleRes;

    public final Integer messageRes;

    /**
     * Used only when messageRes is null, and then parsed as HTML.
     */
    public final String messageText;

    public final int positiveRes;

    public final int negativeRes;

    /**
     * Only decides whether the negative button is made visible; its text and listener are set
     * either way.
     */
    public final boolean showNegative;

    public final b1.t.b.a<m> onPositive;

    public final b1.t.b.a<m> onNegative;

    public final b1.t.b.a<m> onClose;

    public ConfirmDialog(
        Context context, 
        Integer titleRes,
        Integer messageRes, 
        String messageText,
        int positiveRes,
        int negativeRes,
        b1.t.b.a onPositive,
        b1.t.b.a onNegative,
        b1.t.b.a onClose,
        boolean showNegative,
        int defaults)
    {
        super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
        // Each set bit in defaults replaces the matching argument with its default value
        if ((defaults & 2) != 0)
        {
            titleRes = null;
        }
        if ((defaults & 4) != 0)
        {
            messageRes = null;
        }
        if ((defaults & 8) != 0)
        {
            messageText = null;
        }
        if ((defaults & 0x10) != 0)
        {
            positiveRes = R.string.base_confirm;
        }
        if ((defaults & 0x20) != 0)
        {
            negativeRes = R.string.base_cancel;
        }
        if ((defaults & 0x40) != 0)
        {
            onPositive = null;
        }
        if ((defaults & 0x80) != 0)
        {
            onNegative = null;
        }
        if ((defaults & 0x100) != 0)
        {
            onClose = null;
        }
        b1.t.c.j.e(context, "context");
        // Bit 1 is never read, and showNegative has no bit, so it is always kept as passed. For
        // example, defaults 0x30 keeps every argument except positiveRes and negativeRes, which
        // become base_confirm and base_cancel.
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.messageText = messageText;
        this.positiveRes = positiveRes;
        this.negativeRes = negativeRes;
        this.showNegative = showNegative;
        // Each null callback, whether passed as null or cleared by the mask, becomes a
        // DialogDismissAction built with this dialog and codes 2, 1 and 0 in turn, so these three
        // fields are never null.
        this.onPositive = onPositive == null ? new DialogDismissAction(2, this) : onPositive;
        this.onNegative = onNegative == null ? new DialogDismissAction(1, this) : onNegative;
        this.onClose = onClose == null ? new DialogDismissAction(0, this) : onClose;
    }

    @Override
    @SuppressLint("InflateParams")
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View dialogView = LayoutInflater
            .from(getContext())
            .inflate(R.layout.base_alert_dialog, null);
        setContentView(dialogView);
        // The title view is only ever made visible here, never hidden. The message that follows
        // prefers messageRes; otherwise messageText is parsed as HTML, with null treated as an
        // empty string.
        if (titleRes != null)
        {
            ((AppCompatTextView) dialogView.findViewById(R.id.title_base_dialog)).setText(titleRes);
            ((AppCompatTextView) dialogView.findViewById(R.id.title_base_dialog)).setVisibility(View.VISIBLE);        
        }
        ((AppCompatTextView) dialogView.findViewById(R.id.message_base_dialog)).setText(messageRes == null ?
            androidx.core.text.HtmlCompat.fromHtml(messageText == null ? "" : messageText, 63) :
            getContext().getString(messageRes));
        ((AppCompatTextView) dialogView.findViewById(R.id.btn_positive)).setText(getContext().getString(positiveRes));
        ((MaterialButton) dialogView.findViewById(R.id.btn_negative)).setText(getContext().getString(negativeRes));
        if (showNegative)
        {
            ((MaterialButton) dialogView.findViewById(R.id.btn_negative)).setVisibility(View.VISIBLE);
        }
        ((AppCompatTextView) dialogView.findViewById(R.id.btn_positive)).setOnClickListener(new ButtonClickListener(0, this));
        ((MaterialButton) dialogView.findViewById(R.id.btn_negative)).setOnClickListener(new ButtonClickListener(1, this));
        // Looks up the close view through the dialog itself, which finds it only because
        // setContentView has already run.
        findViewById(R.id.image_close).setOnClickListener(new ButtonClickListener(2, this));
    }
}
