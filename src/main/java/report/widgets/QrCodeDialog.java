/*
 * Shows a QR code for a given string. The constructor keeps the content and passes a wrapped
 * context to the superclass. onCreate inflates the QR layout, finds the image view and posts a
 * QrCodeBitmapTask that fills that view from the content.
 */
package report.widgets;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.base.ViewUtils;
import app.qrcode.QrCodeBitmapTask;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.velvivan.jalrivia.full.R;

public final class QrCodeDialog extends x0.b.c.g {

    public QrCodeDialog(@NotNull Context context, @NotNull String content) {
        super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
        b1.t.c.j.e(context, "context");
        b1.t.c.j.e(content, "content");
        this.content = content;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent means the layout root's own layout_ attributes are not
        // applied by the inflater.
        this.setContentView(LayoutInflater.from(this.getContext()).inflate(R.layout.report_layout_qr_code_dialog, (ViewGroup) null));
        ImageView qrCodeView = (AppCompatImageView) this.findViewById(R.id.iv_qr_code);
        b1.t.c.j.d(qrCodeView, "iv_qr_code");
        String it = this.content;
        b1.t.c.j.e(qrCodeView, "$this$setQrCodeBitmap");
        b1.t.c.j.e(it, "content");
        // Posting puts the task on the view's queue instead of running it inside onCreate. The
        // content is fixed at construction, so one dialog shows one code.
        qrCodeView.post(new QrCodeBitmapTask(qrCodeView, it));
    }

    public final String content;
}
