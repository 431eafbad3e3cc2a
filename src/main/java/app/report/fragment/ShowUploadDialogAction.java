/*
 * Offers to upload local records. j receives a pending count and shows a SyncDialog for it only
 * when it is above 0; its sync click runs a ReportUploadAction. A count of 0 or less shows
 * nothing.
 */
package app.report.fragment;

import report.widgets.SyncDialog;

import tech.velvivan.jalrivia.report.ui.fragment.ReportMainFragment;

public final class ShowUploadDialogAction extends b1.t.c.k implements b1.t.b.l {
  public final ReportMainFragment fragment;

  @Override
  public Object j(Object value) {
    int count = ((Number) value).intValue();
    if (count > 0) {
      // 显示同步信息
      SyncDialog dialog = new SyncDialog(fragment.requireContext(), count);
      dialog.onSyncClick = new ReportUploadAction(dialog, fragment);
      dialog.show();
    }
    return b1.m.a;
  }

  public ShowUploadDialogAction(ReportMainFragment fragment) {
    super(1);
    this.fragment = fragment;
  }
}
