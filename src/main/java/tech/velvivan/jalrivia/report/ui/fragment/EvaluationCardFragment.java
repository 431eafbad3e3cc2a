/*
 * Shows the report card grid. onViewCreated registers two CardObserver instances on the
 * HistoryViewModel: type 0 on summary to start loading the report, and type 1 on items to rebuild
 * the cards. Both are tied to the view lifecycle owner, so they stop when the view is destroyed.
 * Looked-up views are cached by id until onDestroyView clears them.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import report.ui.base.BaseReportFragment;
import report.viewmodel.HistoryViewModel;

import kotlin.Lazy;
import b1.t.c.j;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import androidx.lifecycle.LifecycleOwner;

import y0.o.a.i;

public final class EvaluationCardFragment extends BaseReportFragment {
    /**
     * Read through getValue in getViewModel; the value comes from CardViewModelProvider.
     */
    public final Lazy viewModel$delegate = i.m0(b1.d.NONE, new CardViewModelProvider(this, null, null));
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LiveData summary = getViewModel().summary;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        // The fragment itself is passed as owner, because CardObserver casts it back to reach the
        // view model and the cached flexbox.
        summary.observe(viewLifecycleOwner, new CardObserver<>(0, this));
        LiveData items = getViewModel().items;
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        j.d(viewLifecycleOwner2, "viewLifecycleOwner");
        items.observe(viewLifecycleOwner2, new CardObserver<>(1, this));
    }

    @Override
    public void releaseResources() {
        // viewCache stays null until findCachedView is first called.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.report_fragment_evaluation_card;
    }

    @Override
    public HistoryViewModel getViewModel() {
        return (HistoryViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Returns null without a view. Otherwise each id is looked up once and then served from
     * viewCache; CardObserver reaches the flexbox through this method.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View findViewById = (View) this.viewCache.get(Integer.valueOf(i));
        if (findViewById == null) {
            View view = getView();
            if (view == null) {
                return null;
            }
            findViewById = view.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
        }
        return findViewById;
    }
}
