/*
 * Shows the group's student list in a fixed-size dialog with a start button. onCreateView inflates
 * the layout, gives the window a transparent background and an 878 × 666 dp size, and stops
 * touches outside from cancelling it. onViewCreated attaches a GroupAdapter, observes the view
 * model's students to fill the list and enable start, and then launches FetchStudentListJob.
 * Pressing start closes the dialog and then runs onStartClickListener. Views looked up through
 * findCachedView are cached until onDestroyView.
 */
package app.game.race;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;

import java.util.HashMap;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

public final class RaceGroupDialog extends x0.l.b.c {
    /**
     * Passed to GroupAdapter as the number of students per row.
     */
    public final int columns;
    public final b1.t.b.a<kotlin.Unit> onStartClickListener;
    /**
     * Built on first getValue, in onViewCreated, through GroupViewModelProvider.
     */
    public final kotlin.Lazy viewModel = y0.o.a.i.m0(b1.d.NONE, new GroupViewModelProvider(this, null, null));
    public HashMap viewCache;
    /**
     * Built lazily because the adapter needs a Context, and requireContext throws if the fragment
     * is not attached.
     */
    public final kotlin.Lazy groupAdapter = y0.o.a.i.n0(new GroupAdapterFactory(this));

    static final class GroupAdapterFactory extends b1.t.c.k implements b1.t.b.a {
        final RaceGroupDialog this$0;

        GroupAdapterFactory(RaceGroupDialog raceGroupDialog) {
            super(0);
            this.this$0 = raceGroupDialog;
        }

        @Override
        public Object a() {
            Context requireContext = this.this$0.requireContext();
            return new GroupAdapter(requireContext, this.this$0.columns);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Dialog parentDialog = getDialog();
        View inflate = layoutInflater.inflate(R.layout.course_layout_race_group_dialog,
                parentDialog != null ? (ViewGroup) parentDialog.findViewById(android.R.id.content) : null, false);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                window.setLayout(ViewUtils.dpToPx(878.0f), ViewUtils.dpToPx(666.0f));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCanceledOnTouchOutside(false);
        }
        // Called after the window setup and before the view is returned.
        m(false);
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Cached views belong to the destroyed hierarchy. Clearing the map makes findCachedView
        // look them up again in the next view.
        super.onDestroyView();
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        RecyclerView recyclerView = (RecyclerView) findCachedView(R.id.list_students);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        RecyclerView recyclerView2 = (RecyclerView) findCachedView(R.id.list_students);
        recyclerView2.setAdapter((GroupAdapter) this.groupAdapter.getValue());
        ((AppCompatButton) findCachedView(R.id.btn_start)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The dialog is closed before the listener runs, so the listener runs with the
                // dialog already on its way out.
                RaceGroupDialog.this.i(false, false);
                RaceGroupDialog.this.onStartClickListener.a();
            }
        });
        ((GroupViewModel) this.viewModel.getValue()).students.f(getViewLifecycleOwner(), new f0() {
            @Override
            public void a(Object value) {
                List list = (List) value;
                Button button = (AppCompatButton) RaceGroupDialog.this.findCachedView(R.id.btn_start);
                // Start stays usable only once a student list has arrived.
                button.setEnabled(true);
                GroupAdapter adapter = (GroupAdapter) RaceGroupDialog.this.groupAdapter.getValue();
                // The whole list is replaced and notifyDataSetChanged is called, because each row
                // is built from positions across the entire list.
                adapter.students = list;
                adapter.notifyDataSetChanged();
            }
        });
        GroupViewModel groupViewModel = (GroupViewModel) this.viewModel.getValue();
        // The fetch job starts after the observer is registered.
        y0.o.a.i.l0(x0.h.b.f.F(groupViewModel), null, null, new FetchStudentListJob(groupViewModel, null), 3, null);
    }

    public RaceGroupDialog(int i, b1.t.b.a<kotlin.Unit> onStartClickListener) {
        super();
        this.columns = i;
        this.onStartClickListener = onStartClickListener;
    }

    /**
     * Before the view exists or after it is gone, returns null without caching anything.
     */
    public View findCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
