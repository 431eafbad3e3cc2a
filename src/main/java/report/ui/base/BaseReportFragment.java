/*
 * Base for report screens that show messages from the subclass's view model as toasts.
 * onViewCreated binds getViewModel().messageSubject to the view lifecycle owner with an
 * ErrorToastAction. ErrorToastAction swaps a blank message for the report_load_exception_warning
 * string before showing it. Subclasses supply getViewModel and, if they cache views, override
 * _$_clearFindViewByIdCache, which onDestroyView calls.
 */
package report.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import app.base.BaseFragment;
import app.base.ViewUtils;
import app.user.Utils;

import b1.m;
import b1.t.b.l;
import b1.t.c.k;

import tech.velvivan.jalrivia.full.R;

import androidx.lifecycle.LifecycleOwner;

public abstract class BaseReportFragment extends BaseFragment {
    public void _$_clearFindViewByIdCache() {
    }

    public abstract BaseReportViewModel getViewModel();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        _$_clearFindViewByIdCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view, bundle);
        // getViewModel is called during onViewCreated, so subclasses must be able to return their
        // view model by this point.
        a1.b.n.a<String> cVar = getViewModel().messageSubject;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        b1.t.c.j.d(viewLifecycleOwner, "viewLifecycleOwner");
        // Mask 30 leaves the four null callbacks at their defaults
        Utils.bindLifecycle(cVar, viewLifecycleOwner, null, null, null, null, new ErrorToastAction(), 30);
    }

    public final class ErrorToastAction extends k implements l {
        public ErrorToastAction() {
            super(1);
        }

        @Override
        public Object j(Object obj) {
            String str = (String) obj;
            b1.t.c.j.d(str, "it");
            // Blank messages fall back to the generic load warning
            if (b1.y.f.l(str)) {
                str = BaseReportFragment.this.requireContext().getString(R.string.report_load_exception_warning);
            }
            // requireContext throws if the fragment is no longer attached when a message arrives.
            // The toast itself uses the application context.
            Context applicationContext = BaseReportFragment.this.requireContext().getApplicationContext();
            b1.t.c.j.d(applicationContext, "requireContext().applicationContext");
            b1.t.c.j.d(str, "errorMsg");
            ViewUtils.showToast(applicationContext, str, false);
            return m.a;
        }
    }
}
