/*
 * Draws a radar report from a RadarRecord carried in the arguments, with no view model or loading
 * state. It finds the score text, explanation list and chart container, writes the score, and
 * builds a radar chart in code from two data sets: one entry per item score plus a transparent
 * baseline set. Axis labels come from the item labels, and the explanation list gets an
 * ExplanationAdapter over the same items. If the argument is missing or is not a RadarRecord, the
 * views are found but left as inflated.
 */
package tech.velvivan.jalrivia.report.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import focus.course.base.BaseFragment;
import focus.course.feature.report.ReportColors;
import focus.course.feature.report.ReportFonts;
import focus.course.feature.report.ReportIds;
import focus.course.feature.report.ReportLayouts;
import focus.course.feature.report.ReportStrings;
import focus.course.feature.report.adapter.ExplanationAdapter;
import focus.course.feature.report.data.model.RadarItem;
import focus.course.feature.report.data.model.RadarRecord;
import focus.course.feature.report.ui.AxisLabelFormatter;
import focus.course.feature.report.ui.RadarReportFragmentArgs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import v.h.e.a;
import v.x.v_2;

import w.g.b.a.c.g;
import w.g.b.a.e.p;
import w.g.b.a.e.q;

import y.l.b;
import y.o.c.i;
import y.o.c.o;
import y.o.c.r;
import y.r.h;

public final class RadarReportFragment extends BaseFragment {

    /**
     * Only the args descriptor is kept, at slot 0.
     */
    public static final h[] $$delegatedProperties;

    static {
        h[] properties = new h[1];
        o argsProperty = new o(r.a(RadarReportFragment.class), "args",
                "getArgs()Ltech/velvivan/jalrivia/report/fragment/RadarReportFragmentArgs;");
        r.a.a(argsProperty);
        properties[0] = argsProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Typed arguments, backed by a RadarArgsProvider that supplies this fragment's Bundle.
     */
    public final v.s.e args$delegate = new v.s.e(r.a(RadarReportFragmentArgs.class), new RadarArgsProvider(this));
    /**
     * The three view fields are assigned in a(View, Bundle), and each null branch below ends in
     * throw null.
     */
    public TextView scoreText;
    public RecyclerView explanationList;
    public FrameLayout chartContainer;

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            i.a("inflater");
            throw null;
        }
        // attachToRoot is false, so the caller attaches the returned view.
        return inflater.inflate(ReportLayouts.report_fragment_radar_report, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            i.a("view");
            throw null;
        }
        super.a(view, savedInstanceState);
        // All three views are looked up before the argument is checked, so they are set even when
        // no record is drawn.
        View findViewById = findCachedViewById(ReportIds.tv_score_radar_report);
        i.a(findViewById, "tv_score_radar_report");
        this.scoreText = (TextView) findViewById;
        View findViewById2 = findCachedViewById(ReportIds.list_explanation);
        i.a(findViewById2, "list_explanation");
        this.explanationList = (RecyclerView) findViewById2;
        View findViewById3 = findCachedViewById(ReportIds.fl_chart_container);
        i.a(findViewById3, "fl_chart_container");
        this.chartContainer = (FrameLayout) findViewById3;
        Parcelable radarRecordArg = ((RadarReportFragmentArgs) this.args$delegate.getValue()).getRadarRecord();
        // Only a RadarRecord is drawn; null or another Parcelable type skips all chart and list
        // setup.
        if (radarRecordArg != null) {
            if (radarRecordArg instanceof RadarRecord) {
                RadarRecord radarRecord = (RadarRecord) radarRecordArg;
                TextView textView = this.scoreText;
                if (textView != null) {
                    // The score is shown as String.valueOf of the record's score, so 72 becomes
                    // "72".
                    textView.setText(String.valueOf(radarRecord.score));
                    ArrayList arrayList = null;
                    // The code builds one entry per item, in item order; a null items list leaves
                    // the entry list null when the data set is created.
                    Iterable<RadarItem> iterable = radarRecord.items;
                    if (iterable != null) {
                        ArrayList arrayList2 = new ArrayList(v_2.a(iterable, 10));
                        for (RadarItem item : iterable) {
                            Integer score = item.score();
                            // A null item score becomes 0, so scores 60, null, 75 give entries
                            // 60.0, 0.0, 75.0.
                            arrayList2.add(new w.g.b.a.e.r(score != null ? ((float) score.intValue()) : 0.0F));
                        }
                        arrayList = arrayList2;
                    }
                    // The visible set is labelled with the report_learning_evaluation string and
                    // coloured with base_colorPrimary, resolved against G0().
                    q dataSet = new q(arrayList, b(ReportStrings.report_learning_evaluation));
                    dataSet.c(a.a(G0(), ReportColors.base_colorPrimary));
                    dataSet.C = a.a(G0(), ReportColors.base_colorPrimary);
                    dataSet.D = null;
                    dataSet.G = true;
                    dataSet.E = 128;
                    dataSet.F = w.g.b.a.m.i.a(2.0f);
                    dataSet.a(true);
                    dataSet.y = false;
                    dataSet.z = false;
                    // Invisible data set that keeps the web scale at 0..80
                    List<w.g.b.a.e.r> baseEntries = b.a(new w.g.b.a.e.r[]{new w.g.b.a.e.r(0.0F), new w.g.b.a.e.r(20.0f),
                            new w.g.b.a.e.r(40.0f), new w.g.b.a.e.r(60.0f), new w.g.b.a.e.r(80.0f)});
                    // The baseline set's label is the decimal text of its entry list's hashCode,
                    // and its colour is android's transparent.
                    q dataSet2 = new q(baseEntries, String.valueOf(baseEntries.hashCode()));
                    dataSet2.c(a.a(G0(), android.R.color.transparent));
                    dataSet2.G = false;
                    dataSet2.a(false);
                    Context context = G0();
                    // The chart is created in code with -1 (MATCH_PARENT) for both width and
                    // height, then placed in the container.
                    g radarChart = new g(context);
                    radarChart.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    FrameLayout frameLayout = this.chartContainer;
                    if (frameLayout != null) {
                        frameLayout.addView(radarChart);
                        w.g.b.a.d.b description = radarChart.getDescription();
                        i.a(description, "radarChart.description");
                        description.a_4 = false;
                        w.g.b.a.d.b legend = radarChart.getLegend();
                        i.a(legend, "radarChart.legend");
                        legend.a_4 = false;
                        radarChart.setRotationEnabled(false);
                        radarChart.setWebLineWidth(1.0f);
                        radarChart.setWebLineWidthInner(1.0f);
                        radarChart.setWebColor(a.a(G0(), ReportColors.base_colorPrimaryGrey));
                        // The visible set is added first and the baseline set second.
                        p data = new p(b.b(new q[]{dataSet, dataSet2}));
                        for (Object set : data.i_2) {
                            ((w.g.b.a.e.d) set).n = false;
                        }
                        radarChart.setData(data);
                        w.g.b.a.d.h xAxis = radarChart.getXAxis();
                        // X-axis labels use the source_han_sans_cn_normal font and
                        // base_textColorPrimary, both resolved against G0().
                        xAxis.d_3 = u.a.a.b.a.a(G0(), ReportFonts.source_han_sans_cn_normal);
                        xAxis.a(14.0f);
                        xAxis.c(0.0F);
                        xAxis.b(0.0F);
                        xAxis.f = a.a(G0(), ReportColors.base_textColorPrimary);
                        // Labels are collected in the same item order as the entries, so label k
                        // and entry k come from the same item.
                        Iterable<RadarItem> iterable2 = radarRecord.items;
                        List list = null;
                        if (iterable2 != null) {
                            ArrayList arrayList3 = new ArrayList(v_2.a(iterable2, 10));
                            for (RadarItem label : iterable2) {
                                arrayList3.add(label.label());
                            }
                            list = arrayList3;
                        }
                        // The formatter is set only for a non-null, non-empty label list; the
                        // ternary yields 0 exactly in that case.
                        if ((list == null || list.isEmpty() ? 1 : 0) == 0) {
                            xAxis.g = new AxisLabelFormatter(list);
                        }
                        w.g.b.a.d.a yAxis = radarChart.getYAxis();
                        yAxis.v = false;
                        yAxis.p = 5;
                        yAxis.s = false;
                        yAxis.s = false;
                        // The y-axis calls use 0 and 80, the same range the baseline entries span.
                        yAxis.e(0.0F);
                        yAxis.d(80.0f);
                        radarChart.a(1500, 1500, w.g.b.a.a.b.a);
                        // The explanation list is filled only when items is non-null; it then gets
                        // a vertical LinearLayoutManager and an ExplanationAdapter over the same
                        // items list.
                        List<RadarItem> list2 = radarRecord.items;
                        if (list2 != null) {
                            RecyclerView recyclerView = this.explanationList;
                            if (recyclerView != null) {
                                recyclerView.setLayoutManager(new LinearLayoutManager(G0()));
                                RecyclerView recyclerView2 = this.explanationList;
                                if (recyclerView2 != null) {
                                    Context context2 = G0();
                                    i.a(context2, "requireContext()");
                                    recyclerView2.setAdapter(new ExplanationAdapter(context2, list2));
                                    return;
                                }
                                i.b("listExplanation");
                                throw null;
                            }
                            i.b("listExplanation");
                            throw null;
                        }
                        // With null items the chart is still shown, but the explanation list gets
                        // no adapter.
                        return;
                    }
                    i.b("chartContainer");
                    throw null;
                }
                i.b("tvScore");
                throw null;
            }
        }
    }

    @Override
    public void g0() {
        // The base g0() runs first, then the view cache is emptied so that stale Views are not
        // returned.
        super.g0();
        clearFindViewByIdCache();
    }

    public HashMap viewCache;

    /**
     * The map is created on first use. A miss is looked up in K() and stored, and a stored null is
     * looked up again on the next call. When K() is null, the method returns null without caching.
     */
    public View findCachedViewById(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = K();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearFindViewByIdCache() {
        HashMap hashMap = this.viewCache;
        // A cache that was never created stays null.
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
