/*
 * Starts the upload of local course records from the report main screen, with a SyncDialog showing
 * its state. a() builds start, per-item progress and finish callbacks, all bound to the same
 * dialog. It then passes them, inside a new UploadLocalCourseRecordTask, to the fragment's
 * ReportMainViewModel.
 */
package app.report.fragment;

import java.util.Objects;

import report.widgets.SyncDialog;
import report.viewmodel.ReportMainViewModel;
import report.viewmodel.UploadLocalCourseRecordTask;

import tech.velvivan.jalrivia.report.ui.fragment.ReportMainFragment;

public final class ReportUploadAction extends b1.t.c.k implements b1.t.b.a {
    public final /* synthetic */ SyncDialog $uploader;
    public final /* synthetic */ ReportMainFragment this$0;

    public ReportUploadAction(SyncDialog syncDialog, ReportMainFragment reportMainFragment) {
        super(0);
        this.$uploader = syncDialog;
        this.this$0 = reportMainFragment;
    }

    @Override
    public Object a() {
        int i = ReportMainFragment.defaultTabIndex;
        ReportMainViewModel reportViewModel = this.this$0.getReportViewModel();
        UploadStartAction uploadStartAction = new UploadStartAction(this.$uploader);
        UploadProgressAction uploadProgressAction = new UploadProgressAction(this.$uploader);
        UploadFinishAction uploadFinishAction = new UploadFinishAction(this.$uploader);
        // A null view model fails here, before any callback is checked or the task is created.
        Objects.requireNonNull(reportViewModel);
        b1.t.c.j.e(uploadStartAction, "onUploadStart");
        b1.t.c.j.e(uploadProgressAction, "onUploadSingleFinish");
        b1.t.c.j.e(uploadFinishAction, "onUploadFinish");
        // Launches the upload in the view model's scope; mask 3 leaves context and start at their defaults
        y0.o.a.i.l0(x0.h.b.f.F(reportViewModel), null, null, new UploadLocalCourseRecordTask(uploadStartAction, uploadProgressAction, uploadFinishAction, null), 3, null);
        return b1.m.a;
    }
}
