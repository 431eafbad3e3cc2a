/*
 * Puts a SyncDialog into its syncing state. a() hides the description text and the sync button,
 * shows group_syncing, and resets tv_progress to 0 over the dialog's count, for example 0/10.
 * UploadProgressAction writes into the same tv_progress in the same format, and UploadFinishAction
 * undoes these visibility changes.
 */
package app.report.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;

import report.widgets.SyncDialog;

import tech.velvivan.jalrivia.full.R;

public final class UploadStartAction extends b1.t.c.i implements b1.t.b.a {
  public UploadStartAction(SyncDialog dialog) {
    super(0, dialog, SyncDialog.class,
            "onUploadStart", "onUploadStart()V", 0);
  }

  @Override
  public Object a() {
    SyncDialog $this$run = (SyncDialog) this.b_3;
    // invisible show button
    TextView tv_sync_desc= $this$run.findViewById(R.id.tv_sync_desc);
    b1.t.c.j.d(tv_sync_desc,"tv_sync_desc");
    tv_sync_desc.setVisibility(View.GONE);
    AppCompatButton btn_sync=$this$run.findViewById(R.id.btn_sync);
    b1.t.c.j.d(btn_sync,"btn_sync");
    btn_sync.setVisibility(View.GONE);
    //visible show sync  state
    Group group_syncing=$this$run.findViewById(R.id.group_syncing);
    b1.t.c.j.d(group_syncing,"group_syncing");
    group_syncing.setVisibility(View.VISIBLE);
    // The group's alpha is animated to 1 after it becomes visible, so it fades in if it was
    // transparent.
    $this$run.findViewById(R.id.group_syncing).animate().alpha(1);
    TextView tv_progress= $this$run.findViewById(R.id.tv_progress);
    b1.t.c.j.d(tv_progress,"tv_progress");
    tv_progress.setText(0 + "/" + $this$run.count);

    return b1.m.a;
  }
}
