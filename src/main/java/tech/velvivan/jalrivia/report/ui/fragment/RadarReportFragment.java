/*
 * Fills a radar report screen from a RadarRecordModel passed in the fragment arguments. When the
 * view is created, the record type chooses the title, and the dimension list feeds three outputs:
 * radar chart entries, the description text, and one inflated label with a progress bar per
 * dimension. Checking a dimension on the chart is handed to a DimensionDescriptionUpdater built
 * with this fragment and the record. Views come from an id cache that is cleared in onDestroyView.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import b1.t.c.j;
import b1.t.c.u;

import com.google.android.flexbox.FlexboxLayout;

import app.base.BaseFragment;
import app.report.model.DimensionRecordModel;
import app.report.model.RadarRecordModel;
import report.widgets.RadarChartData;
import report.widgets.RadarDataEntry;
import app.report.fragment.DimensionDescriptionUpdater;
import app.report.fragment.RadarReportFragmentArgs;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.base.widget.BaseAssessmentProgressBar;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.CourseRadarChart;

import y0.o.a.i;

public final class RadarReportFragment extends BaseFragment
{
    /**
     * getValue() yields RadarReportFragmentArgs, read once in onViewCreated for the radar record.
     */
    public final x0.s.f args$delegate = new x0.s.f(u.a(RadarReportFragmentArgs.class), new RadarReportFragmentArgsProvider(this));
    /**
     * Id-to-view cache filled by findViewCached and emptied when the view is destroyed.
     */
    public HashMap viewCache;

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_radar_report;
    }

    /**
     * Looks up the view under getView() and caches it. It returns null with nothing cached when
     * there is no root view; a cached null is looked up again.
     */
    public View findViewCached(int viewId) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(viewId);
        if(view == null) {
            view = this.getView();
            if(view == null) {
                return null;
            }

            view = view.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.releaseResources();
    }

    @Override
    public void releaseResources() {
        // Dropping cached views here keeps a recreated view from receiving views of the destroyed
        // one.
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Parcelable parcelable = ((RadarReportFragmentArgs)args$delegate.getValue()).getExtraRadarRecord();
        // A null or non-RadarRecordModel value leaves the whole screen as the layout defines it.
        if(parcelable != null && parcelable instanceof RadarRecordModel) {
            RadarRecordModel record = (RadarRecordModel)parcelable;
            int evalRadar = record.radarRecordType;
            String description;
            // Only types 1 and 2 set a title; any other value keeps the layout's title text.
            if(evalRadar == 1) {
                TextView title = (AppCompatTextView) findViewCached(R.id.tv_title_radar_report);
                j.d(title, "tv_title_radar_report");
                title.setText(getString(R.string.report_dimension_evaluation_report));
            } else if(evalRadar == 2) {
                TextView title = (AppCompatTextView) findViewCached(R.id.tv_title_radar_report);
                j.d(title, "tv_title_radar_report");
                title.setText(getString(R.string.report_learning_evaluation_report));
            }

            // radar chart
            if (record.dimensionRecordList != null) {
                // Maps each dimension to a RadarDataEntry in list order, sizing the ArrayList from
                // i.y(dimensions, 10).
                List<DimensionRecordModel> list = record.dimensionRecordList;
                Iterable dimensions = list;
                Collection entries = new ArrayList(i.y(dimensions, 10));
                Iterator iterator = dimensions.iterator();

                while(iterator.hasNext()) {
                    Object item = iterator.next();
                    DimensionRecordModel recordModel = (DimensionRecordModel)item;
                    // A null name becomes "" and a null score becomes 0.0. A score object is read
                    // with intValue(), so a name of "Focus" with score 87 gives the entry
                    // ("Focus", 87.0).
                    RadarDataEntry dataEntry = new RadarDataEntry(recordModel.dimensionName  == null ?
                            "" : recordModel.dimensionName, recordModel.dimensionScore == null ? 0D :
                            (double)recordModel.dimensionScore.intValue());
                    entries.add(dataEntry);
                }

                // The centre value is String.valueOf(record.sumScore), so the chart receives text
                // rather than a number.
                RadarChartData chartData = new RadarChartData((List)entries, String.valueOf(record.sumScore));
                CourseRadarChart radarChart = (CourseRadarChart)this.findViewCached(R.id.radar_dimension);
                // After the data set is applied, the same chart gets a DimensionDescriptionUpdater
                // built from this fragment and the record, which handles dimension checks.
                radarChart.setDataSet(chartData);
                ((CourseRadarChart)this.findViewCached(R.id.radar_dimension)).setOnDimensionCheckListener(new DimensionDescriptionUpdater(this, record));
            }

            //comment
            TextView commentView = (AppCompatTextView)findViewCached(R.id.tv_dimension_description);
            j.d(commentView, "tv_dimension_description");
            // Shows the dimensionComment of the record returned by b1.o.e_2.l for the list; a null
            // list or a null result sets null text.
            List<DimensionRecordModel> commentList = record.dimensionRecordList;
            DimensionRecordModel firstRecord;
            if(commentList != null && (firstRecord = b1.o.e_2.l(commentList)) != null) {
                description = firstRecord.dimensionComment;
            } else {
                description = null;
            }
            commentView.setText(description);

            // flexBox
            if (record.dimensionRecordList != null) {
                List<DimensionRecordModel> list = record.dimensionRecordList;
                View label;
                String text;
                // The loop's update clause adds each label to the flexbox only after the body has
                // filled it, giving one label per dimension in list order.
                for(Iterator iterator = list.iterator(); iterator.hasNext(); ((FlexboxLayout)findViewCached(R.id
                        .flex_box_label_radar)).addView(label)) {
                    DimensionRecordModel dimensionRecordModel = (DimensionRecordModel)iterator.next();
                    LayoutInflater inflater = LayoutInflater.from(requireContext());
                    FlexboxLayout typeLabel = (FlexboxLayout)findViewCached(R.id.flex_box_label_radar);
                    // Inflated against the flexbox with attachToRoot false, so the label gets the
                    // parent's layout params but is added only by the loop's update clause.
                    label = inflater.inflate(R.layout.report_item_average_label, typeLabel, false);
                    j.d(label, "itemView");
                    TextView labelName = (TextView)label.findViewById(R.id.tv_average_report);
                    j.d(labelName, "itemView.tv_average_report");
                    text = dimensionRecordModel.dimensionName;
                    labelName.setText(text);
                    BaseAssessmentProgressBar progress = (BaseAssessmentProgressBar)label.findViewById(R.id
                            .progress_average_report);
                    j.d(progress, "itemView.progress_average_report");
                    int dimensionRecord;
                    // A null score shows as 0 progress, matching the 0.0 used for the radar entry.
                    if(dimensionRecordModel.dimensionScore != null) {
                        dimensionRecord = dimensionRecordModel.dimensionScore.intValue();
                    } else {
                        dimensionRecord = 0;
                    }

                    progress.setProgress(dimensionRecord);
                }
            }
        }
    }
}
