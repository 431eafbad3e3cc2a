/*
 * Turns a received EvaluationType into the evaluation sub tabs of a ReportMainFragment. a(T) makes
 * data_tab_report_sub visible, then gives it a new EvaluationTypeTabsAdapter built from the
 * fragment's context, the received type as the selected item, and a listener. Picking a tab
 * navigates to the history report for the EVALUATION training type, passing the picked type's
 * value, with position 0 and 2 fixed.
 */
package app.report.fragment;

import android.content.Context;
import android.view.View;

import tech.velvivan.base.widget.DataTabLayout;
import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.TrainingType;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.fragment.ReportMainFragment;

import app.report.adapter.EvaluationTypeTabsAdapter;

import x0.n.f0;

public final class EvaluationTypeObserver<T>
        implements f0<T> {
  public final ReportMainFragment fragment;

  public EvaluationTypeObserver(ReportMainFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(T it) {
    EvaluationType finalTypeEvaluation = (EvaluationType) it;
    View tabView = (DataTabLayout) fragment.findViewCached(R.id.data_tab_report_sub);
    b1.t.c.j.d(tabView, "data_tab_report_sub");
    tabView.setVisibility(View.VISIBLE);
    DataTabLayout subTabLayout = (DataTabLayout) fragment.findViewCached(R.id.data_tab_report_sub);
    // requireContext throws IllegalStateException if the fragment is not attached, so this must
    // run while the fragment is attached.
    Context requireContext = fragment.requireContext();
    b1.t.c.j.d(requireContext, "requireContext()");
    int selectItemId = finalTypeEvaluation.getType();
    final class EvaluationTypeSelectListener extends b1.t.c.k implements b1.t.b.l {
      EvaluationTypeSelectListener() {
        super(1);
      }

      @Override
      public Object j(Object evaluationType){
        EvaluationType evaluationType2 = (EvaluationType) evaluationType;
        b1.t.c.j.e(evaluationType2,"evaluationType");
        ReportMainFragment.navigateToHistoryReport(fragment,TrainingType.EVALUATION.getType(),0,evaluationType2.getType(),2);
        return b1.m.a;
      }
    }
    b1.t.b.l selectListener = new EvaluationTypeSelectListener();
    subTabLayout.setAdapter(new EvaluationTypeTabsAdapter(requireContext, selectItemId, selectListener));
  }
}
