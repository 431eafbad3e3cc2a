/*
 * Click handler for an evaluation card. It pushes the card's record into the fragment's view model
 * and drops repeat clicks that arrive within one second of the last accepted one.
 */
package app.report.fragment;

import android.view.View;

import app.report.model.FocusRecordModel;
import tech.velvivan.jalrivia.report.ui.fragment.EvaluationCardFragment;

public final class EvaluationCardClickListener implements View.OnClickListener {
    public final EvaluationCardFragment fragment;
    /**
     * Starts at 0, so the first click is always accepted.
     */
    public long lastClickTime;
    public final FocusRecordModel item$inlined;

    public EvaluationCardClickListener(long interval, EvaluationCardFragment evaluationCardFragment, FocusRecordModel focusRecordModel) {
        this.fragment = evaluationCardFragment;
        this.item$inlined = focusRecordModel;
    }

    @Override
    public void onClick(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // ignore clicks within one second of the last accepted one
        if (currentTimeMillis - this.lastClickTime > 1000L) {
            // Updated only on accepted clicks. For clicks at 5000, 5800 and 6001 ms, the first and
            // third are accepted, since 5800 - 5000 = 800 and 6001 - 5000 = 1001.
            this.lastClickTime = currentTimeMillis;
            this.fragment.getViewModel().item.setValue(this.item$inlined);
        }
    }
}
