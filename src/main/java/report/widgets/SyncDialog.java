/*
 * Dialog that tells the user how many local training records are not yet uploaded to the cloud and
 * offers a sync button. onCreate builds the message with the count highlighted and sets the
 * progress bar maximum to the count. It also wires the button to a DebouncedSyncClickListener,
 * which invokes onSyncClick. The caller must assign that callback, or accepted clicks do nothing.
 */
package report.widgets;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.ViewUtils;

import b1.m;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.velvivan.jalrivia.full.R;

public final class SyncDialog extends AlertDialog {

    public SyncDialog(@NotNull Context context, int count) {
        super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
        b1.t.c.j.e(context, "context");
        this.count = count;
        // The color is resolved from the caller's original context, not from the wrapped one given
        // to the superclass.
        this.highlightColor = x0.h.c.a.b(context, R.color.base_colorPrimary);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.report_layout_record_sync);
        TextView descView = (AppCompatTextView) this.findViewById(R.id.tv_sync_desc);
        b1.t.c.j.d(descView, "tv_sync_desc");
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append((CharSequence) "您有");
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(this.highlightColor);
        // Both span starts are taken before the count is appended, so both spans cover exactly its
        // digits. For count 12 they span [2, 4), after the two-character prefix.
        int colorStart = builder.length();
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.2F);
        int sizeStart = builder.length();
        builder.append(String.valueOf(this.count));
        builder.setSpan(sizeSpan, sizeStart, builder.length(), 17);
        builder.setSpan(colorSpan, colorStart, builder.length(), 17);
        builder.append((CharSequence) "条本地训练记录未上传到云端，请点击同步");
        descView.setText((CharSequence) builder);
        ProgressBar progressBar = (ProgressBar) this.findViewById(R.id.progress_bar);
        b1.t.c.j.d(progressBar, "progress_bar");
        // A count of 0 gives a progress bar with maximum 0.
        progressBar.setMax(this.count);
        View syncButton = (AppCompatButton) this.findViewById(R.id.btn_sync);
        b1.t.c.j.d(syncButton, "btn_sync");
        syncButton.setOnClickListener(new DebouncedSyncClickListener(1000L, this));
    }

    public final int count;

    /**
     * Stays null until the owner assigns it. DebouncedSyncClickListener reads it on each accepted
     * click.
     */
    public b1.t.b.a<m> onSyncClick;
    public final int highlightColor;
}
