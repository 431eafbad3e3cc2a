/*
 * Switches a SyncDialog to its finished state. j receives the number of records uploaded
 * successfully and writes a summary with the dialog's count and that number enlarged and
 * highlighted. It hides group_syncing, shows tv_sync_desc and btn_sync again, and makes the button
 * a confirm button that dismisses the dialog through a DebouncedDismissListener. These visibility
 * changes reverse those of UploadStartAction.
 */
package app.report.fragment;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;

import report.widgets.DebouncedDismissListener;
import report.widgets.SyncDialog;

import tech.velvivan.jalrivia.full.R;

public final class UploadFinishAction extends b1.t.c.i implements b1.t.b.l {
  public UploadFinishAction(SyncDialog dialog) {
    super(1, dialog, SyncDialog.class,
            "onUploadFinish", "onUploadFinish(I)V", 0);
  }

  @Override
  public Object j(Object value) {
    int successCount = ((Number) value).intValue();
    SyncDialog $this$run = (SyncDialog) this.b_3;
    TextView tv_sync_desc=$this$run.findViewById(R.id.tv_sync_desc);
    b1.t.c.j.d(tv_sync_desc, "tv_sync_desc");
    SpannableStringBuilder spb = new SpannableStringBuilder();
    // The text reads roughly: you have <count> local training records to upload, <successCount>
    // uploaded successfully.
    spb.append("您有");
    ForegroundColorSpan span1 = new ForegroundColorSpan($this$run.highlightColor);
    int start = spb.length();
    RelativeSizeSpan span2 = new RelativeSizeSpan(1.2F);
    // start and s are both taken before the number is appended, so both spans cover exactly its
    // digits. With count 12, after the two leading characters they span indices 2 to 4.
    int s = spb.length();
    spb.append(String.valueOf($this$run.count));
    spb.setSpan(span2, s, spb.length(), 17);
    spb.setSpan(span1, start, spb.length(), 17);
    spb.append("条本地训练记录上传，成功上传");
    span1 = new ForegroundColorSpan($this$run.highlightColor);
    start = spb.length();
    span2 = new RelativeSizeSpan(1.2F);
    s = spb.length();
    spb.append(String.valueOf(successCount));
    spb.setSpan(span2, s, spb.length(), 17);
    spb.setSpan(span1, start, spb.length(), 17);
    spb.append("条记录");
    tv_sync_desc.setText(spb);
    Group group_syncing=$this$run.findViewById(R.id.group_syncing);
    b1.t.c.j.d(group_syncing,"group_syncing");
    group_syncing.setVisibility(View.GONE);
    TextView tv_sync_desc2=$this$run.findViewById(R.id.tv_sync_desc);
    b1.t.c.j.d(tv_sync_desc2,"tv_sync_desc");
    tv_sync_desc2.setVisibility(View.VISIBLE);
    // Animating alpha to 1 makes the views fully opaque even if an earlier state left them
    // transparent.
    $this$run.findViewById(R.id.tv_sync_desc).animate().alpha(1);
    AppCompatButton btn_sync = $this$run.findViewById(R.id.btn_sync);
    btn_sync.setText(R.string.base_confirm);
    AppCompatButton btn_sync2= $this$run.findViewById(R.id.btn_sync);
    b1.t.c.j.d(btn_sync2,"btn_sync");
    btn_sync2.setVisibility(View.VISIBLE);
    $this$run.findViewById(R.id.btn_sync).animate().alpha(1);
    AppCompatButton btn_sync3=$this$run.findViewById(R.id.btn_sync);
    b1.t.c.j.d(btn_sync3, "btn_sync");
    btn_sync3.setOnClickListener(new DebouncedDismissListener(1000L, $this$run));
    return b1.m.a;
  }
}
