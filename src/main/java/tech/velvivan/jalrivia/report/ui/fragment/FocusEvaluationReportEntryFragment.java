package tech.velvivan.jalrivia.report.ui.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.report.fragment.FocusEvaluationReportEntryFragmentArgs;
import tech.velvivan.jalrivia.report.ui.activity.FocusEvaluationReportActivity;

/**
 * The focus evaluation record chosen in the history (startFocusEvaluationEntryFragment): opens its report,
 * FocusEvaluationReportActivity, under the record's serial number.
 */
public final class FocusEvaluationReportEntryFragment extends Fragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            String serialNo = FocusEvaluationReportEntryFragmentArgs.fromBundle(requireArguments()).getExtraEvaluationSerialNo();
            startActivity(new Intent(requireContext(), FocusEvaluationReportActivity.class).putExtra("extra_evaluation_serial_no", serialNo));
        }
    }
}
