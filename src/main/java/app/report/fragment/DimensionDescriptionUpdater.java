/*
 * Shows the comment of the selected radar dimension. j receives a position as a Number and writes
 * dimensionRecordList.get(position).dimensionComment, taken from the RadarRecordModel given at
 * construction, into tv_dimension_description of the RadarReportFragment. For example, position 2
 * shows the third record's comment.
 */
package app.report.fragment;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.report.model.RadarRecordModel;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.fragment.RadarReportFragment;

public final class DimensionDescriptionUpdater extends b1.t.c.k implements b1.t.b.Function1 {
  public final RadarReportFragment fragment;
  public final RadarRecordModel dimensionReport;

  @Override
  public Object j(Object value) {
    int position = ((Number) value).intValue();
    TextView textView =
            (AppCompatTextView) fragment.findViewCached(R.id.tv_dimension_description);
    b1.t.c.j.d(textView, "tv_dimension_description");
    textView.setText(dimensionReport.dimensionRecordList.get(position).dimensionComment);

    return b1.m.a;
  }

  public DimensionDescriptionUpdater(RadarReportFragment fragment, RadarRecordModel dimensionReport) {
    super(1);
    this.fragment = fragment;
    this.dimensionReport = dimensionReport;
  }
}
