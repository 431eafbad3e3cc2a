/*
 * Shows the chart report for one class identified by extraClassSeq from the navigation arguments.
 * onViewCreated ties the focus_loading indicator to the view model's loading LiveData and hands
 * the class sequence and a callback to NormalClassReportLoader. The callback puts the record's
 * chartTitle in the app bar and the record itself into the chart wrapper, doing nothing once the
 * view is gone. Views are found through an id cache that onDestroyView clears.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import x0.s.f;

import report.ui.base.BaseReportFragment;
import app.report.model.ChartRecordModel;
import app.report.fragment.NormalClassReportFragmentArgs;
import report.viewmodel.NormalClassReportLoader;
import report.viewmodel.SettingsViewModel;

import b1.t.c.j;
import b1.t.c.u;

import java.util.HashMap;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.base.widget.BaseAppBar;
import tech.velvivan.base.widget.FocusLoadingView;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.FocusChartWrapper;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class NormalClassReportFragment extends BaseReportFragment {
    /**
     * Maps view ids to views under getView(); created on first lookup and cleared through
     * releaseResources when the view is destroyed.
     */
    public HashMap viewCache;
    /**
     * Navigation arguments; read once in onViewCreated for the class sequence, with the Bundle
     * coming from ArgumentsSupplier.
     */
    public final f args = new f<>(u.a(NormalClassReportFragmentArgs.class),
            new ArgumentsSupplier(this));
    /**
     * Resolved on first getValue through ViewModelSupplier with this fragment as the store,
     * without locking under LazyThreadSafetyMode.NONE.
     */
    public final Lazy viewModel = i.m0(LazyThreadSafetyMode.NONE,
            new ViewModelSupplier(this, null, null));

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_normal_class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // True shows focus_loading with 0 (View.VISIBLE), false hides it with 8 (View.GONE); the
        // observer ends with the view lifecycle.
        this.getViewModel().loading.observe(this.getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean loading = (Boolean) value;
                View loadingView = (FocusLoadingView) NormalClassReportFragment.this
                        .findCachedView(R.id.focus_loading);
                j.d(loadingView, "focus_loading");
                j.d(loading, "loading");
                loadingView.setVisibility(loading.booleanValue() ? 0 : 8);
            }
        });
        long classSeq = ((NormalClassReportFragmentArgs) this.args.getValue()).getExtraClassSeq();
        SettingsViewModel viewModel = this.getViewModel();
        final class ChartRecordCallback extends Lambda implements Function1 {
            @Override
            public Object invoke(Object value) {
                ChartRecordModel record = (ChartRecordModel) value;
                j.e(record, "it");
                // Without a view the callback returns before touching the UI, since findCachedView
                // would then return null for the app bar and chart.
                if (NormalClassReportFragment.this.getView() == null) {
                    return Unit.INSTANCE;
                }
                BaseAppBar appBar = (BaseAppBar) NormalClassReportFragment.this
                        .findCachedView(R.id.appbar_normal_class_report);
                j.d(appBar, "appbar_normal_class_report");
                appBar.setTitle(record.chartTitle);
                ((FocusChartWrapper) NormalClassReportFragment.this
                        .findCachedView(R.id.focus_chart_wrapper))
                        .setChartRecordData(record);
                return Unit.INSTANCE;
            }

            ChartRecordCallback() {
                super(1);
            }
        }
        ChartRecordCallback callback = new ChartRecordCallback();
        Objects.requireNonNull(viewModel);
        j.e(callback, "callback");
        // NormalClassReportLoader receives the view model, classSeq and callback; the callback is
        // the only route by which the title and chart data reach the screen.
        i.l0(x0.h.b.f.F(viewModel), null, null,
                new NormalClassReportLoader(viewModel, classSeq, callback, null), 3, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view cache so a recreated view never gets views from the destroyed hierarchy.
        this.releaseResources();
    }

    @Override
    public void releaseResources() {
        HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public SettingsViewModel getViewModel() {
        return (SettingsViewModel) this.viewModel.getValue();
    }

    /**
     * Returns the view with the given id under the current root, caching it; null is returned when
     * no root exists, and a null lookup is searched again next time.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Supplies the viewModel field's value: invoke passes the stored owner and SettingsViewModel's
     * class to i.W.
     */
    public static final class ViewModelSupplier extends Lambda implements Function0 {
        public final ViewModelStoreOwner store;

        @Override
        public Object invoke() {
            return i.W(this.store, u.a(SettingsViewModel.class), null, null);
        }

        public ViewModelSupplier(ViewModelStoreOwner owner, e1.b.c.n.a qualifier, Function0 parameters) {
            super(0);
            this.store = owner;
        }
    }

    /**
     * Supplies the argument Bundle to args, throwing IllegalStateException when the fragment has
     * no arguments.
     */
    public static final class ArgumentsSupplier extends Lambda implements Function0 {
        public final Fragment fragment;

        @Override
        public Object invoke() {
            Bundle arguments = this.fragment.getArguments();
            if (arguments != null) {
                return arguments;
            } else {
                throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
            }
        }

        public ArgumentsSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }
    }
}
