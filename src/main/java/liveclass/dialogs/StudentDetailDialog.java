/*
 * Full-screen dialog showing one student's record for a time range. The constructor stores the
 * range in the arguments, and onViewCreated reads it back, starts StudentRecordCoroutine with it
 * and observes the view model's detail. Each detail emission sets the student's name and coin
 * count, then splits the items by their relax flag into a relax list and a focus list, and reveals
 * a section's header only when it has items. Views are looked up through a cache that
 * onDestroyView clears.
 */
package liveclass.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.teaching.model.FullStudentModel;
import app.liveclass.adapter.FullStudentAdapter;
import app.liveclass.viewmodels.DetailViewModel;
import app.liveclass.viewmodels.StudentRecordCoroutine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;
import androidx.lifecycle.LifecycleOwner;

public final class StudentDetailDialog extends x0.l.b.c {
    /**
     * Views by resource id, filled on first lookup and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * These fields hold only what the constructor received; onViewCreated reads the range from the
     * arguments instead, so it stays right when the no-argument constructor is used.
     */
    public final long startTime;
    public final long endTime;
    /**
     * Resolved on first getValue, which happens in onViewCreated once the dialog is attached;
     * LazyThreadSafetyMode.NONE does no locking, so it must be first read on one thread only.
     */
    public final kotlin.Lazy viewModel$delegate;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT, so the dialog window fills the screen in both directions;
                // the null checks skip this when no dialog or window exists.
                window.setLayout(-1, -1);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        e_4 = 1;
        f_3 = R.style.base_DialogTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this._$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not get a second one.
        LiveData detailData = ((DetailViewModel) this.viewModel$delegate.getValue()).detail;
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        b1.t.c.j.d(viewLifecycleOwner, "viewLifecycleOwner");
        detailData.observe(viewLifecycleOwner, new f0() {

            @Override
            public final void a(Object o) {
                FullStudentModel detail = (FullStudentModel) o;
                TextView tvStudentName = (AppCompatTextView) StudentDetailDialog.this.findCachedView(R.id.tv_student_name);
                b1.t.c.j.d(tvStudentName, "tv_student_name");
                tvStudentName.setText(detail.studentName);
                TextView tvCoinNum = (AppCompatTextView) StudentDetailDialog.this.findCachedView(R.id.tv_coin_num);
                b1.t.c.j.d(tvCoinNum, "tv_coin_num");
                tvCoinNum.setText(String.valueOf(detail.totalReward));

                // group the items by their relax flag, keeping the original order
                Iterable items = detail.items;
                // LinkedHashMap keeps keys in first-seen order: items [focus, relax, focus] give
                // {false: [1st, 3rd], true: [2nd]}, so the focus section is filled before the
                // relax one.
                Map groups = new LinkedHashMap<>();
                for (Object element : items) {
                    Boolean key = ((FullStudentModel.Item) element).relax;
                    Object group = groups.get(key);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(key, group);
                    }
                    ((List) group).add(element);
                }

                for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
                    // A true flag selects the relax section and false the focus section; sections
                    // are only ever made visible here, and one with no items is left as it was.
                    if ((Boolean) entry.getKey()) {
                        StudentDetailDialog dialog = StudentDetailDialog.this;
                        List relaxItems = (List) entry.getValue();
                        Objects.requireNonNull(dialog);
                        if (!relaxItems.isEmpty()) {
                            Group relaxHeader = (Group) dialog.findCachedView(R.id.group_relax_header);
                            b1.t.c.j.d(relaxHeader, "group_relax_header");
                            relaxHeader.setVisibility(0);
                            RecyclerView relaxList = (RecyclerView) dialog.findCachedView(R.id.list_relax);
                            b1.t.c.j.d(relaxList, "list_relax");
                            Context context = dialog.requireContext();
                            // A new layout manager and adapter are installed on each emission,
                            // replacing the previous ones.
                            relaxList.setLayoutManager(new LinearLayoutManager(context));
                            RecyclerView relaxAdapterList = (RecyclerView) dialog.findCachedView(R.id.list_relax);
                            b1.t.c.j.d(relaxAdapterList, "list_relax");
                            Context adapterContext = dialog.requireContext();
                            b1.t.c.j.d(adapterContext, "requireContext()");
                            relaxAdapterList.setAdapter(new FullStudentAdapter(adapterContext, relaxItems));
                        }
                        continue;
                    }
                    StudentDetailDialog dialog = StudentDetailDialog.this;
                    List focusItems = (List) entry.getValue();
                    Objects.requireNonNull(dialog);
                    if (!focusItems.isEmpty()) {
                        Group focusHeader = (Group) dialog.findCachedView(R.id.group_focus_header);
                        b1.t.c.j.d(focusHeader, "group_focus_header");
                        focusHeader.setVisibility(0);
                        RecyclerView focusList = (RecyclerView) dialog.findCachedView(R.id.list_focus);
                        b1.t.c.j.d(focusList, "list_focus");
                        Context context = dialog.requireContext();
                        focusList.setLayoutManager(new LinearLayoutManager(context));
                        RecyclerView focusAdapterList = (RecyclerView) dialog.findCachedView(R.id.list_focus);
                        b1.t.c.j.d(focusAdapterList, "list_focus");
                        Context adapterContext = dialog.requireContext();
                        b1.t.c.j.d(adapterContext, "requireContext()");
                        focusAdapterList.setAdapter(new FullStudentAdapter(adapterContext, focusItems));
                    }
                }
            }
        });
        DetailViewModel viewModel = (DetailViewModel) this.viewModel$delegate.getValue();
        // Read from the arguments, not the fields, so a dialog created through the no-argument
        // constructor still gets its range.
        long startTime = requireArguments().getLong("startTime");
        long endTime = requireArguments().getLong("endTime");
        // The load runs through StudentRecordCoroutine with the view model and range; the observer
        // registered above renders what detail then emits.
        y0.o.a.i.l0(x0.h.b.f.F(viewModel), null, null,
                new StudentRecordCoroutine(viewModel, startTime, endTime, null), 3, null);
        ((AppCompatButton) this.findCachedView(R.id.bt_confirm)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                StudentDetailDialog.this.i(false, false);
            }
        });
    }

    /** The framework's constructor when it restores the dialog; the times come back with the arguments. */
    public StudentDetailDialog() {
        // On this path both fields stay 0, which is why onViewCreated reads the arguments rather
        // than the fields.
        this(0L, 0L);
    }

    public StudentDetailDialog(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // The keys "startTime" and "endTime" must match the ones onViewCreated reads.
        Bundle arguments = new Bundle();
        arguments.putLong("startTime", startTime);
        arguments.putLong("endTime", endTime);
        setArguments(arguments);

        this.viewModel$delegate = y0.o.a.i.m0(kotlin.LazyThreadSafetyMode.NONE, new b1.t.b.a() {
            @Override
            public Object a() {
                // The factory looks up DetailViewModel with this dialog as its
                // ViewModelStoreOwner.
                return y0.o.a.i.W((androidx.lifecycle.ViewModelStoreOwner) StudentDetailDialog.this,
                        b1.t.c.u.a(DetailViewModel.class), null, null);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.liveclass_fragment_student_dialog, container, false);
    }

    /**
     * Finds a view once per id and caches it; returns null while the dialog has no view. A null
     * result is stored too, but reads back as null, so the search repeats.
     */
    public View findCachedView(int id) {
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap<>();
        }
        View view = (View) _$_findViewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            _$_findViewCache.put(id, view);
        }
        return view;
    }
}
