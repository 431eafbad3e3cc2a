/*
 * Rebuilds the report pager each time a report value arrives. It gives the pager a new
 * FocusEvaluationReportPagerAdapter, detaches any earlier c, and then links tab_indicator to the
 * pager through a new c. The mediator field carries the attached c from one call to the next, so
 * the listeners from one pass are removed before the next pass registers its own.
 */
package tech.velvivan.jalrivia.report.ui.activity;

import androidx.viewpager2.widget.ViewPager2;

import b1.t.c.j;

import com.google.android.material.tabs.TabLayout;

import app.report.model.FocusEvaluationReportModel;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

import y0.j.a.c.a0.c;

public final class FocusEvaluationReportObserver<T> implements f0<T> {
    @Override
    public final void a(T t) {
        FocusEvaluationReportModel report = (FocusEvaluationReportModel) t;
        ViewPager2 pager_evaluation_report = (ViewPager2) activity.findCachedView(R.id.pager_evaluation_report);
        j.d(pager_evaluation_report, "pager_evaluation_report");
        pager_evaluation_report.setAdapter(new FocusEvaluationReportPagerAdapter(activity, FocusEvaluationReportObserver.this));
        TabLayout tab_indicator = (TabLayout) activity.findCachedView(R.id.tab_indicator);
        ViewPager2 pager_evaluation_report2 = (ViewPager2) activity.findCachedView(R.id.pager_evaluation_report);
        // Detaching first removes the adapter observer, tab listener and page callback that the
        // last c put on these same views; left in place, the old and new sets would both keep
        // reacting.
        if (mediator != null) {
            mediator.c.unregisterAdapterDataObserver(mediator.g);
            mediator.a.removeOnTabSelectedListener(mediator.f);
            mediator.b.unregisterOnPageChangeCallback(mediator.e);
            mediator.d = false;
            mediator = null;
        }
        c cVar = new c(tab_indicator, pager_evaluation_report2, FocusEvaluationTabConfigurationStrategy.INSTANCE);
        // The adapter set at the top is read back here; the two exceptions below come from a c
        // that is already attached or a pager with no adapter.
        if (!cVar.d) {
            cVar.c = pager_evaluation_report2.getAdapter();
            if (cVar.c != null) {
                cVar.d = true;
                mediator = cVar;
                c.c_2 c_2 = new c.c_2(cVar.a);
                cVar.e = c_2;
                cVar.b.registerOnPageChangeCallback(c_2);
                c.d dVar = new c.d(cVar.b, true);
                cVar.f = dVar;
                TabLayout tabLayout = cVar.a;
                // addOnTabSelectedListener guards against adding the same listener twice.
                tabLayout.addOnTabSelectedListener(dVar);
                c.a adapterObserver = cVar.new a();
                cVar.g = adapterObserver;
                cVar.c.registerAdapterDataObserver(adapterObserver);
                cVar.a();
                // Moves the tab indicator to the pager's current page with zero offset, so the tab
                // strip matches the page being shown.
                cVar.a.setScrollPosition(cVar.b.getCurrentItem(), 0.0f, true, true);
                return;
            }
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        throw new IllegalStateException("TabLayoutMediator is already attached");
    }

    public FocusEvaluationReportObserver(FocusEvaluationReportActivity focusEvaluationReportActivity) {
        this.activity = focusEvaluationReportActivity;
    }

    public final FocusEvaluationReportActivity activity;

    private c mediator;
}
