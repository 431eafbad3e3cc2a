/*
 * Shows one chart report. After inflating its layout, it caches the chart wrapper view and draws
 * any ChartRecord passed directly in the arguments. When the arguments also carry a record id, it
 * observes the view model's loading flag and chart record, then asks the view model to load that
 * record by owner, category, id and route mode. Each emitted record is drawn again with the title
 * and progress switches from the arguments. Arguments and view model come from delegates built
 * with ChartArgsProvider and ChartViewModelResolver, and looked-up views stay cached until g0()
 * empties the cache.
 */
package tech.velvivan.jalrivia.report.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.facade.annotation.Route;

import focus.course.base.BaseFragment;
import focus.course.base.common.type.RouteMode;
import focus.course.feature.report.ReportIds;
import focus.course.feature.report.ReportLayouts;
import focus.course.feature.report.data.model.ChartRecord;
import focus.course.feature.report.ui.ChartReportFragmentArgs;
import focus.course.feature.report.viewmodel.ChartReportViewModel;

import java.util.HashMap;

import tech.velvivan.jalrivia.report.widget.ReportChartWrapper;

import v.x.v_2;

import y.c;
import y.o.c.i;
import y.o.c.o;
import y.o.c.r;
import y.r.h;

/**
 * 图表类型的报告
 *
 */
@Route(path = "/report/chart_report")
public final class ChartReportFragment extends BaseFragment {

    /**
     * Descriptors for the two delegated properties: slot 0 is args and slot 1 is
     * chartReportViewModel, matching the indices the getters read.
     */
    public static final h[] $$delegatedProperties;

    static {
        h[] properties = new h[2];
        o argsProperty = new o(r.a(ChartReportFragment.class), "args",
                "getArgs()Ltech/velvivan/jalrivia/report/fragment/ChartReportFragmentArgs;");
        r.a.a(argsProperty);
        properties[0] = argsProperty;
        o viewModelProperty = new o(r.a(ChartReportFragment.class), "chartReportViewModel",
                "getChartReportViewModel()Ltech/velvivan/jalrivia/report/viewmodel/ChartReportViewModel;");
        r.a.a(viewModelProperty);
        properties[1] = viewModelProperty;
        $$delegatedProperties = properties;
    }

    /**
     * Delegate for the typed arguments, paired with a ChartArgsProvider over this fragment as the
     * source of the Bundle.
     */
    public final v.s.e args$delegate = new v.s.e(r.a(ChartReportFragmentArgs.class), new ChartArgsProvider(this));
    /**
     * Null until a(View, Bundle) assigns it; reading it earlier through
     * accessGetReportChartWrapper ends in throw null.
     */
    public ReportChartWrapper reportChartWrapper;
    /**
     * View model delegate built from ChartViewModelResolver with no qualifier and no parameters.
     */
    public final c chartReportViewModel$delegate = v_2.a(new ChartViewModelResolver(this, null, null));

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater == null) {
            i.a("inflater");
            throw null;
        }
        // attachToRoot is false, so the container only supplies layout params and the caller
        // attaches the returned view.
        return inflater.inflate(ReportLayouts.report_fragment_chart_report, container, false);
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        if (view == null) {
            i.a("view");
            throw null;
        }
        super.a(view, savedInstanceState);
        View findViewById = findCachedViewById(ReportIds.cubic_chart_wrapper);
        i.a(findViewById, "cubic_chart_wrapper");
        // The wrapper must be assigned before the direct draw and before the observers below,
        // since all of them read this field.
        this.reportChartWrapper = (ReportChartWrapper) findViewById;
        Parcelable chartRecordArg = getArgs().getChartRecord();
        // A record passed in the arguments is drawn immediately, while null or another Parcelable
        // type is skipped; this direct path does not apply the title and progress switches.
        if (chartRecordArg != null) {
            if (chartRecordArg instanceof ChartRecord) {
                ChartRecord chartRecord = (ChartRecord) chartRecordArg;
                ReportChartWrapper reportChartWrapper2 = this.reportChartWrapper;
                if (reportChartWrapper2 != null) {
                    reportChartWrapper2.showChartRecord(chartRecord, true);
                } else {
                    i.b("reportChartWrapper");
                    throw null;
                }
            }
        }
        // Without a record id nothing is observed or loaded, so the screen shows at most the
        // directly passed record.
        String chartRecordId = getArgs().getChartRecordId();
        if (chartRecordId != null) {
            // Both observers are registered, each bound to L(), before loadChartRecord is called
            // below.
            getChartReportViewModel().getLoading().a(L(), new v.o.v_2() {
                @Override
                public void a(Object value) {
                    Boolean loading = (Boolean) value;
                    i.a(loading, "loading");
                    if (loading) {
                        ChartReportFragment.accessShowLoading(ChartReportFragment.this);
                    } else {
                        ChartReportFragment.accessHideLoading(ChartReportFragment.this);
                    }
                }
            });
            getChartReportViewModel().getChartRecord().a(L(), new v.o.v_2() {
                @Override
                public void a(Object value) {
                    ChartRecord chartRecord = (ChartRecord) value;
                    // Each emitted record first re-applies the progress and title switches from
                    // the arguments, so the wrapper is configured before showChartRecord draws it.
                    ChartReportFragment.accessGetReportChartWrapper(ChartReportFragment.this)
                            .setProgressEnable(ChartReportFragment.accessGetArgs(ChartReportFragment.this).isProgressEnable());
                    ChartReportFragment.accessGetReportChartWrapper(ChartReportFragment.this)
                            .setTitleEnable(ChartReportFragment.accessGetArgs(ChartReportFragment.this).isTitleEnable());
                    ReportChartWrapper wrapper = ChartReportFragment.accessGetReportChartWrapper(ChartReportFragment.this);
                    i.a(chartRecord, "chartRecord");
                    wrapper.showChartRecord(chartRecord, true);
                }
            });
            // The route mode is stored as an ordinal: 0 selects RouteMode.values()[0], and any
            // value outside 0..values().length-1 throws ArrayIndexOutOfBoundsException before the
            // load starts.
            RouteMode routeMode = RouteMode.values()[getArgs().getRouteMode()];
            ChartReportViewModel chartReportViewModel2 = getChartReportViewModel();
            int ownerId = getArgs().getOwnerId();
            int categoryId = getArgs().getCategoryId();
            i.a(chartRecordId, "chartRecordId");
            // Results arrive only through the two observers registered above.
            chartReportViewModel2.loadChartRecord(ownerId, categoryId, chartRecordId, routeMode);
        }
    }

    // Accessors used by the observers above
    public static final void accessHideLoading(ChartReportFragment fragment) {
        fragment.hideLoading();
    }

    public static final ChartReportFragmentArgs accessGetArgs(ChartReportFragment fragment) {
        return fragment.getArgs();
    }

    /**
     * Gives the observers the wrapper, failing with throw null if a(View, Bundle) has not assigned
     * it yet.
     */
    public static final ReportChartWrapper accessGetReportChartWrapper(ChartReportFragment fragment) {
        ReportChartWrapper wrapper = fragment.reportChartWrapper;
        if (wrapper == null) {
            i.b("reportChartWrapper");
            throw null;
        }
        return wrapper;
    }

    public static final void accessShowLoading(ChartReportFragment fragment) {
        fragment.showLoading();
    }

    public final ChartReportFragmentArgs getArgs() {
        v.s.e argsDelegate = this.args$delegate;
        h argsProperty = $$delegatedProperties[0];
        return (ChartReportFragmentArgs) argsDelegate.getValue();
    }

    public final ChartReportViewModel getChartReportViewModel() {
        c viewModelDelegate = this.chartReportViewModel$delegate;
        h viewModelProperty = $$delegatedProperties[1];
        return (ChartReportViewModel) viewModelDelegate.getValue();
    }

    @Override
    public void g0() {
        // The base g0() runs first, then the id-to-View cache is emptied so that Views from a
        // discarded hierarchy are not handed out later.
        super.g0();
        clearFindViewByIdCache();
    }

    public HashMap viewCache;

    /**
     * The map is created on first use. A hit returns the cached View. A miss looks the id up in
     * K() and stores the result, but a stored null is looked up again on the next call because
     * get() returns null. When K() is null, the method returns null and caches nothing.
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
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
