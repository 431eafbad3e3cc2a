/*
 * Click handler shared by the close icon and the positive button of an AnalysisDialog, choosing
 * its action by an index fixed at construction.
 */
package report.widgets;

import android.view.View;

public final class DialogClickListener implements View.OnClickListener {

    public DialogClickListener(int index, Object target) {
        this.index = index;
        this.target = target;
    }

    // 0 is the close icon, 1 the positive button; both dismiss the dialog.
    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                ((AnalysisDialog) this.target).dismiss();
                break;
            case 1:
                ((AnalysisDialog) this.target).dismiss();
                break;
            default:
                // The target must be an AnalysisDialog. An index other than 0 or 1 reaches throw
                // null, which raises NullPointerException on the first click.
                throw null;
        }

    }

    public final Object target;
    public final int index;
}
