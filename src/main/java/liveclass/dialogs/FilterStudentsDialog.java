/*
 * Bottom-sheet dialog in which the user picks either the whole class or a subset of students, and
 * the choice goes to onFilterApplied. The two radio buttons only toggle the student grid's
 * visibility, and the confirm button turns the current selection into a list of positions. The
 * grid's adapter and layout manager are attached only when the dialog is shown, and at that point
 * the sheet is expanded to a fixed 458dp height. View lookups go through a per-instance cache that
 * onDestroyView clears.
 */
package liveclass.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.liveclass.adapter.StudentFilterAdapter;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class FilterStudentsDialog extends y0.j.a.c.h.c {

    public static final Companion Companion = new Companion(null);

    /**
     * Null until the dialog is first shown, then created once in the show listener and reused on
     * later shows, so the same student list persists. While it is null, confirming in partial mode
     * calls nothing.
     */
    public StudentFilterAdapter distributionAdapter;
    /**
     * Views by resource id, created on first lookup and emptied in onDestroyView.
     */
    public HashMap _$_findViewCache;
    /**
     * Receives the chosen positions: an empty list for the whole-class option, otherwise the
     * indexes of checked students in adapter order.
     */
    public final b1.t.b.l<List<Integer>, b1.m> onFilterApplied;
    public final GridLayoutManager gridLayoutManager;

    public FilterStudentsDialog(b1.t.b.l<? super List<Integer>, b1.m> onFilterApplied) {
        super();
        this.onFilterApplied = (b1.t.b.l<List<Integer>, b1.m>) (b1.t.b.l) onFilterApplied;
        // One seven-column grid manager serves the whole dialog lifetime; onDismiss detaches it so
        // a later show can attach it again, since a RecyclerView layout manager may belong to only
        // one RecyclerView at a time.
        this.gridLayoutManager = new GridLayoutManager(getContext(), 7);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.liveclass_fragment_filter_students_bottom_dialog, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatRadioButton) findCachedView(R.id.rb_class)).setOnCheckedChangeListener((button, isChecked) -> {
            // Each listener acts only when its own button becomes checked: the whole-class option
            // hides the grid and the partial option shows it.
            if (isChecked) {
                ((RecyclerView) findCachedView(R.id.list_students)).setVisibility(View.GONE);
            }
        });
        ((AppCompatRadioButton) findCachedView(R.id.rb_partial)).setOnCheckedChangeListener((button, isChecked) -> {
            if (isChecked) {
                ((RecyclerView) findCachedView(R.id.list_students)).setVisibility(View.VISIBLE);
            }
        });
        ((AppCompatTextView) findCachedView(R.id.btn_confirm)).setOnClickListener(v -> {
            h();
            RadioButton classButton = (AppCompatRadioButton) findCachedView(R.id.rb_class);
            // The whole-class option overrides any checks left in the grid: the callback gets an
            // empty list whatever the adapter holds.
            if (classButton.isChecked()) {
                onFilterApplied.j(java.util.Collections.emptyList());
            } else {
                StudentFilterAdapter adapter = distributionAdapter;
                if (adapter != null) {
                    // indexes of the checked students
                    List<Integer> checkedIndexes = new ArrayList<>();
                    // Reported values are positions in adapter.students, not ids; for students
                    // [checked, unchecked, checked] the callback receives [0, 2].
                    int index = 0;
                    for (Object student : adapter.students) {
                        if (((StudentFilterAdapter.Student) student).isChecked) {
                            checkedIndexes.add(index);
                        }
                        index++;
                    }
                    onFilterApplied.j(checkedIndexes);
                }
            }
        });
        // The show listener is registered only if the dialog exists here; without it the grid
        // never gets an adapter or layout manager.
        Dialog dialog = k;
        if (dialog != null) {
            dialog.setOnShowListener(dialogInterface -> {
                Dialog shownDialog = k;
                if (shownDialog != null) {
                    // 设置应用占用区域
                    FrameLayout bottomSheet = (FrameLayout) shownDialog.findViewById(R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        // Built here rather than in the constructor because requireContext()
                        // throws until the fragment is attached.
                        if (distributionAdapter == null) {
                            distributionAdapter = new StudentFilterAdapter(requireContext());
                        }
                        ((RecyclerView) findCachedView(R.id.list_students)).setLayoutManager(gridLayoutManager);
                        ((RecyclerView) findCachedView(R.id.list_students)).setAdapter(distributionAdapter);

                        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                        // State 3 is BottomSheetBehavior's expanded state; the peek height and the
                        // sheet's own height are both 458dp, so collapsed and expanded sheets are
                        // the same size.
                        behavior.setState(3);
                        behavior.setPeekHeight(ViewUtils.dpToPx(458.0F));

                        ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
                        params.height = ViewUtils.dpToPx(458.0F);
                        bottomSheet.setLayoutParams(params);
                    }
                }
            });
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Detaching frees the shared gridLayoutManager for the RecyclerView of the next show.
        super.onDismiss(dialog);
        ((RecyclerView) findCachedView(R.id.list_students)).setLayoutManager(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing makes a recreated view hierarchy get looked up afresh instead of returning
        // views of the destroyed one.
        HashMap cache = _$_findViewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    /**
     * Finds a view once per id and caches it; returns null while the fragment has no view. A null
     * lookup is stored too, but reads back as null, so the search repeats next time.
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

    public static final class Companion {
        public Companion(b1.t.c.f marker) {
        }
    }
}
