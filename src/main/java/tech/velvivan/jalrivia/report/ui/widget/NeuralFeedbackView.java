/*
 * Inflates its layout into itself and fills it from one NeuralFeedbackModel. The title takes the
 * relax string for NeuralType.RELAX and the focus string for any other type, the chart gets a
 * single line built from the model's entries and labelled with the type's enum name, and one
 * formatted string carries the five values.
 */
package tech.velvivan.jalrivia.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;

import app.report.model.NeuralFeedbackModel;
import app.report.model.NeuralType;
import tech.velvivan.jalrivia.full.R;

/**
 * One neural feedback result of the focus evaluation report (ReportNeuralFragment: relax and focus): its attention curve and
 * its values (best value, fitness, stamina, rank) with the suggestion.
 */
public final class NeuralFeedbackView extends LinearLayout {
    public NeuralFeedbackView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setOrientation(VERTICAL);
        // attachToRoot true makes the inflated views children of this LinearLayout, which is why
        // findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.report_layout_neural_feedback, this, true);
    }

    /**
     * The entries are copied into a new list for the data set; a null rank is formatted as an
     * empty string so the values text never shows the word null.
     */
    public final void setNeuralFeedbackData(NeuralFeedbackModel model) {
        // A null model changes nothing, so the views keep whatever they showed before.
        if (model == null) return;
        ((TextView) findViewById(R.id.tv_neural_title)).setText(model.neuralType == NeuralType.RELAX ? R.string.report_neural_relax : R.string.report_neural_focus);
        ((LineChart) findViewById(R.id.chart_neural)).setData(new LineData(new LineDataSet(new ArrayList<Entry>(model.entrySet), model.neuralType.name())));
        ((TextView) findViewById(R.id.tv_neural_values)).setText(getContext().getString(R.string.report_neural_values,
                model.bestValue, model.fitness, model.stamina, model.rank == null ? "" : model.rank, model.suggest));
    }
}
