/*
 * Supplies the FocusEvaluationReportViewModel for LciReportFragment's lazy viewModel$delegate: a()
 * passes the held fragment and that view model class to y0.o.a.i.V and returns the result.
 */
package app.report.fragment;

import androidx.fragment.app.Fragment;

import report.viewmodel.FocusEvaluationReportViewModel;

public final class LciViewModelProvider extends b1.t.c.k implements b1.t.b.a {
   public final Fragment fragment;

   @Override
   public Object a() {
      return y0.o.a.i.V(this.fragment, b1.t.c.u.a(FocusEvaluationReportViewModel.class), null, null);
   }

   public LciViewModelProvider(Fragment fragment, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
      super(0);
      this.fragment = fragment;
   }
}
