/*
 * Hosts a nested navigation graph for adding students, with a switch that moves between the
 * single-add and multi-add screens. While the view exists, the dialog sets AddStudentViewModel's
 * notifyOnSuccess to true, and onDismiss sets it back to false. Success events and error messages
 * are bound to the view lifecycle through Utils.bindLifecycle. A true success event calls i(false,
 * false), and each error message is shown as a short toast. On dismiss, the nested navigation host
 * fragment is also removed.
 */
package app.classmanagement.editstudent;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;

import app.base.ViewUtils;
import app.user.Utils;
import classmanagement.viewmodel.AddStudentViewModel;
import classmanagement.widget.ToggleDrawable;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public final class AddStudentDialog extends x0.l.b.c {
    /**
     * The AddStudentViewModel is created on first read, from an AddStudentViewModelLazy bound to
     * this fragment.
     */
    public final kotlin.Lazy viewModel = y0.o.a.i.m0(b1.d.NONE, new AddStudentViewModelLazy(this, null, null));

    /**
     * This is set in onViewCreated before the switch listener is attached. A null value at click
     * time reaches b1.t.c.j.k and then throws.
     */
    public NavController navController;

    @Override
    public int j() {
        return R.style.base_DialogTheme;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b1.t.c.j.e(inflater, "inflater");
        return inflater.inflate(R.layout.classmanagement_dialog_add_student, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        m(false);
        // This pairs with setNotifyOnSuccess(false) in onDismiss.
        getViewModel().setNotifyOnSuccess(true);
        // The controller belongs to the nested host inside this dialog's layout, so navigation
        // stays within the dialog.
        navController = ViewUtils.findNavController(this, R.id.nav_host_add_student_dialog);
        AppCompatImageView image_close = (AppCompatImageView) findView(R.id.image_close);
        image_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                AddStudentDialog.this.i(false,false);
            }
        });

        Switch switch_is_add_multi = (Switch) findView(R.id.switch_is_add_multi);
        b1.t.c.j.d(switch_is_add_multi, "switch_is_add_multi");
        Context context = requireContext();
        b1.t.c.j.d(context, "requireContext()");
        // The track drawable draws the two mode labels, single and multi, sized by
        // base_large_font.
        switch_is_add_multi.setTrackDrawable(new ToggleDrawable(context, R.string.classmanagement_single_add, R.string.classmanagement_multi_add, R.dimen.base_large_font));
        ((Switch) findView(R.id.switch_is_add_multi)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Unchecked leads to the single-add action and checked leads to the multi-add
                // action. Every toggle navigates again, so flipping the switch twice returns to
                // the same kind of screen.
                int actionId = R.id.action_to_single_add;
                if (isChecked) {
                    actionId = R.id.action_to_multi_add;
                }
                NavController navCtrl = navController;
                if (navCtrl == null) {
                    // If this call returns, the following throw null raises a
                    // NullPointerException.
                    b1.t.c.j.k("dialogNavController");
                    throw null;
                }
                navCtrl.navigate(actionId, null);
            }
        });
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        b1.t.c.j.d(viewLifecycleOwner, "viewLifecycleOwner");

        // Closes the dialog once the student was added.
        final class DismissOnSuccessObserver extends b1.t.c.k implements b1.t.b.l {

            DismissOnSuccessObserver() {
                super(1);
            }

            @Override
            public Object j(Object bool) {
                Boolean bool2 = (Boolean) bool;
                b1.t.c.j.d(bool2, "it");
                // A false value is ignored, so only a true success event calls i(false, false).
                if (bool2) {
                    AddStudentDialog.this.i(false, false);
                }
                return b1.m.a;
            }
        }


        // Binding to viewLifecycleOwner rather than the fragment stops delivery when the view is
        // destroyed, even if the fragment lives on.
        Utils.bindLifecycle(getViewModel().getSuccessEvents(), viewLifecycleOwner, null, null, null, null, new DismissOnSuccessObserver(), 30);

        // Each string published on this subject becomes one toast.
        io.reactivex.subjects.PublishSubject<String> errorMessages = getViewModel().getErrorMessages();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        b1.t.c.j.d(viewLifecycleOwner2, "viewLifecycleOwner");

        final class MessageToastObserver extends b1.t.c.k implements b1.t.b.l {

            MessageToastObserver() {
                super(1);
            }

            @Override
            public Object j(Object s) {
                String s2 = (String) s;
                Context context2 = AddStudentDialog.this.getContext();
                // There is no context once the fragment is detached, so a message arriving then is
                // dropped without a toast.
                if (context2 != null) {
                    String str = s2;
                    b1.t.c.j.d(str, "it");
                    Toast makeText = Toast.makeText(context2, str, Toast.LENGTH_SHORT);
                    makeText.show();
                    b1.t.c.j.b(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
                }
                return b1.m.a;
            }
        }


        Utils.bindLifecycle(errorMessages, viewLifecycleOwner2, null, null, null, null, new MessageToastObserver(), 30);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps findView from returning views of the destroyed layout.
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * The map goes from a view id to the view found for it, and it is filled lazily by findView.
     */
    public HashMap viewCache;

    /**
     * A cached view is returned first. Otherwise the lookup runs under getView(). With no view,
     * the method returns null and nothing is stored.
     */
    public View findView(int i) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(i);
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache.put(i, view);
        }
        return view;
    }

    public final AddStudentViewModel getViewModel() {
        return (AddStudentViewModel) viewModel.getValue();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        b1.t.c.j.e(dialog, "dialog");
        super.onDismiss(dialog);
        // With this turned off, success events produced after dismissal have no listening dialog
        // flag set.
        getViewModel().setNotifyOnSuccess(false);
        // remove the nested navigation host fragment
        FragmentManager fm = getFragmentManager();
        // There is no fragment manager when the fragment is not attached, and then nothing is
        // removed.
        if (fm != null) {
            Fragment fragment = fm.findFragmentById(R.id.nav_host_add_student_dialog);
            if (fragment != null) {
                // Removing the nested host lets a later showing of the dialog create it again
                // under the same id.
                fm.beginTransaction().remove(fragment).commit();
            }
        }
    }
}
