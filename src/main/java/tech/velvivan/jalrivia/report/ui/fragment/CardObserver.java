/*
 * Reacts to values from two LiveData fields of EvaluationCardFragment's HistoryViewModel and picks
 * its behaviour by the type given at construction. Type 0 takes a pair of serial number and
 * student id, builds a new EvaluationReportLoader from them and hands it to y0.o.a.i.l0. Type 1
 * takes a list of FocusRecordModel cards and rebuilds the report-card flexbox with one inflated
 * view per card. The owner is cast to EvaluationCardFragment on every value, so it must be that
 * fragment.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Pair;
import b1.t.c.j;

import com.google.android.flexbox.FlexboxLayout;

import app.report.model.FocusRecordModel;
import app.report.fragment.EvaluationCardClickListener;
import report.viewmodel.EvaluationReportLoader;
import report.viewmodel.HistoryViewModel;

import java.util.List;
import java.util.Objects;

import tech.velvivan.jalrivia.full.R;

import x0.h.c.a;
import x0.n.f0;

public final class CardObserver<T> implements f0<T> {
    /**
     * Must be an EvaluationCardFragment, since every branch casts it to one to reach the view
     * model, the context and the cached views.
     */
    public final Object owner;
    /**
     * 0 for the summary pair and 1 for the card list, as wired in EvaluationCardFragment. Any
     * other value reaches throw null, which raises a NullPointerException on the first value.
     */
    public final int type;

    @Override // x0.n.f0
    public final void a(T t) {
        int i = this.type;
        if (i == 0) {
            Pair pair = (Pair) t;
            // A null pair is skipped, so resetting summary to null starts no load.
            if (pair != null) {
                HistoryViewModel viewModel = ((EvaluationCardFragment) this.owner).getViewModel();
                // The id is read as a Number and widened to long, so an Integer or a Long both
                // work. The serial arrives as a String because the course fragment turns a missing
                // serial into an empty string.
                long longValue = ((Number) pair.getSecond()).longValue();
                String serialNo = (String) pair.getFirst();
                Objects.requireNonNull(viewModel);
                j.e(serialNo, "serialNo");
                y0.o.a.i.l0(x0.h.b.f.F(viewModel), null, null, new EvaluationReportLoader(viewModel, longValue, serialNo, null), 3, null);
            }
        } else if (i == 1) {
            List<FocusRecordModel> list = (List) t;
            if (list != null) {
                ((FlexboxLayout) ((EvaluationCardFragment) this.owner).findCachedView(R.id.flex_card_evaluation_report)).removeAllViews();
                for (FocusRecordModel focusRecordModel : list) {
                    ViewGroup flex_card_evaluation_report = (FlexboxLayout) ((EvaluationCardFragment) this.owner).findCachedView(R.id.flex_card_evaluation_report);
                    EvaluationCardFragment evaluationCardFragment = (EvaluationCardFragment) this.owner;
                    // Inflated with attachToRoot false, so the parent supplies layout params
                    // without adding the view; it is added only after styling, at the end of the
                    // loop body.
                    View rootView = LayoutInflater.from(evaluationCardFragment.getContext()).inflate(R.layout.report_item_card_flex, (FlexboxLayout) evaluationCardFragment.findCachedView(R.id.flex_card_evaluation_report), false);
                    // A selected card gets full-colour resources, a visible score and a click
                    // handler; any other card gets grey resources, hint-coloured text and no
                    // score.
                    if (focusRecordModel.selected) {
                        rootView.setBackgroundResource(focusRecordModel.backgroundRes);
                        ((AppCompatImageView) rootView.findViewById(R.id.iv_icon_report_card)).setImageResource(focusRecordModel.iconRes);
                        ((AppCompatTextView) rootView.findViewById(R.id.tv_name_report_card)).setText(focusRecordModel.cardName);
                        ((AppCompatTextView) rootView.findViewById(R.id.tv_name_report_card)).setTextColor(a.b(evaluationCardFragment.requireContext(), R.color.base_colorPrimary));
                        TextView tv_score_report_card = (AppCompatTextView) rootView.findViewById(R.id.tv_score_report_card);
                        j.d(tv_score_report_card, "tv_score_report_card");
                        tv_score_report_card.setText(String.valueOf(focusRecordModel.score));
                        // The listener gets this fragment and this card, so a tap acts on exactly
                        // this card.
                        rootView.setOnClickListener(new EvaluationCardClickListener(1000L, evaluationCardFragment, focusRecordModel));
                    } else {
                        rootView.setBackgroundResource(focusRecordModel.greyBackgroundRes);
                        ((AppCompatTextView) rootView.findViewById(R.id.tv_name_report_card)).setText(focusRecordModel.cardName);
                        ((AppCompatTextView) rootView.findViewById(R.id.tv_name_report_card)).setTextColor(a.b(evaluationCardFragment.requireContext(), R.color.base_textColorHint));
                        ((AppCompatImageView) rootView.findViewById(R.id.iv_icon_report_card)).setImageResource(focusRecordModel.greyIconRes);
                        TextView tv_score_report_card2 = (AppCompatTextView) rootView.findViewById(R.id.tv_score_report_card);
                        j.d(tv_score_report_card2, "tv_score_report_card");
                        // 8 is View.GONE, so the score takes no space on a grey card.
                        tv_score_report_card2.setVisibility(8);
                        // Because there is no listener and the view is disabled, only selected
                        // cards respond to taps.
                        rootView.setOnClickListener(null);
                        rootView.setEnabled(false);
                    }
                    flex_card_evaluation_report.addView(rootView);
                }
            }
        } else {
            throw null;
        }
    }

    public CardObserver(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }
}
