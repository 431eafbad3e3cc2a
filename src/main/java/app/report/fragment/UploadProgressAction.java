/*
 * Updates a SyncDialog's progress text. j receives a progress number and shows it over the
 * dialog's count, so 3 with a count of 10 reads 3/10.
 */
package app.report.fragment;

import android.widget.TextView;

import report.widgets.SyncDialog;

import tech.velvivan.jalrivia.full.R;

public final class UploadProgressAction extends b1.t.c.i implements b1.t.b.l {
  public UploadProgressAction(SyncDialog dialog) {
    super(1, dialog, SyncDialog.class,
            "onUploadSingleFinish", "onUploadSingleFinish(I)V", 0);
  }

  @Override
  public Object j(Object value) {
    int progress = ((Number) value).intValue();
    SyncDialog $this$run = (SyncDialog) this.b_3;
    TextView tv_progress=$this$run.findViewById(R.id.tv_progress);
    b1.t.c.j.d(tv_progress,"tv_progress");
    tv_progress.setText(progress+"/"+$this$run.count);
    return b1.m.a;
  }
}
