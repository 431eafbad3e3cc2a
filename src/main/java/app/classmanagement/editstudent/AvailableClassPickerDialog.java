/*
 * Shows the available classes as a bottom-sheet list and reacts to a tap on one. The list is
 * filled by ClassPickObserver from ClassManagementViewModel.getClassList(), which is observed for
 * as long as the view lives. Each update installs a new AvailableClassAdapter whose selection
 * callback is a ClassSelectedAction. When the dialog is shown, its bottom sheet behavior gets
 * state 3 and a peek height equal to this fragment's view height.
 */
package app.classmanagement.editstudent;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.HashMap;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

import app.ui.divider.DividerItemDecoration;
import classmanagement.adapter.AvailableClassAdapter;
import classmanagement.viewmodel.ClassManagementViewModel;

import x0.n.f0;

public final class AvailableClassPickerDialog extends y0.j.a.c.h.c {
    /**
     * The ClassManagementViewModel is resolved on first read, through a PickerViewModelLazy bound
     * to this fragment.
     */
    public final kotlin.Lazy viewModel = y0.o.a.i.m0(b1.d.NONE, new PickerViewModelLazy(this, null, null));

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        b1.t.c.j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // k holds the dialog, and when it is null no show listener is set.
        final Dialog dialog = k;
        if (dialog != null) {
            // expand the bottom sheet to the full height of the content
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public final void onShow(DialogInterface dialogInterface) {
                    // k is read again when the show event fires, rather than reusing the captured
                    // dialog.
                    Dialog shownDialog = AvailableClassPickerDialog.this.k;
                    if (shownDialog != null) {
                        // The sheet is found by its material design id. If it is not found, the
                        // behavior is left unchanged.
                        FrameLayout bottomSheet = (FrameLayout) shownDialog.findViewById(R.id.design_bottom_sheet);
                        if (bottomSheet != null) {
                            BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                            behavior.setState(3);
                            // The height is read at show time, after layout. For example, a view
                            // measured at 900 px gives a peek height of 900 px.
                            behavior.setPeekHeight(view.getHeight());
                        }
                    }
                }
            });
        }
        RecyclerView list_class = (RecyclerView) findView(R.id.list_class);
        b1.t.c.j.d(list_class, "list_class");
        Context context = requireContext();
        // The layout manager is a single linear column.
        list_class.setLayoutManager(new LinearLayoutManager(context));
        ((RecyclerView) findView(R.id.list_class)).addItemDecoration(new DividerItemDecoration(requireContext(),
                1,(int) getResources().getDimension(R.dimen.base_divider_width),(int) getResources().getDimension(R.dimen.base_medium_size), false));

        ((ClassManagementViewModel) viewModel.getValue()).getClassList().observe(getViewLifecycleOwner(), new ClassPickObserver(this));
    }

    // Fills the list with the available classes.
    public static final class ClassPickObserver implements f0 {
        /**
         * This is the dialog that owns the list. ClassSelectedAction reaches the view model and
         * the activity through it.
         */
        public final AvailableClassPickerDialog picker;

        public ClassPickObserver(AvailableClassPickerDialog picker) {
            this.picker = picker;
        }

        @Override
        public final void a(Object value) {
            // Every emission replaces the previous adapter with one built from the new list.
            List it = (List) value;
            RecyclerView list_class2 = (RecyclerView) picker.findView(R.id.list_class);
            b1.t.c.j.d(list_class2, "list_class");
            Context requireContext = picker.requireContext();
            b1.t.c.j.d(requireContext, "requireContext()");
            b1.t.c.j.d(it, "it");
            // Each adapter gets its own ClassSelectedAction pointing back at this observer.
            list_class2.setAdapter(new AvailableClassAdapter(requireContext, it, new ClassSelectedAction(this)));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        b1.t.c.j.e(inflater, "inflater");
        return inflater.inflate(R.layout.classmanagement_fragment_available_class_picker, container, false);
    }

    /**
     * The map goes from a view id to the view found for it, and onDestroyView empties it.
     */
    public HashMap viewCache;

    /**
     * A cached view is returned when present. Otherwise the lookup runs under getView(), or the
     * method returns null when there is no view.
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
}
