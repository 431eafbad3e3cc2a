/*
 * Shows a class's student ranking in a RecyclerView, along with a loading overlay and a no-data
 * layout. onViewCreated wires three LiveData streams from a ClassInfoViewModel. The loading flag
 * toggles the overlay. The ranking list switches between the list and the no-data layout. Each
 * class id sets loading to true and starts a StudentRankJob for that id. View lookups go through
 * findChildView, whose id-to-view cache must be emptied whenever the view hierarchy goes away;
 * onDestroyView and releaseResources both do this.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.ui.divider.DividerItemDecoration;
import app.focusdata.ui.StudentRankAdapter;
import focusdata.ui.fragments.StudentReportClickHandler;
import app.focusdata.promote.viewmodel.ClassInfoViewModel;
import app.focusdata.promote.viewmodel.StudentRankJob;

import kotlin.Lazy;
import b1.t.c.j;

import java.util.HashMap;
import java.util.List;

import tech.velvivan.base.widget.FocusLoadingView;
import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

import y0.o.a.i;

public final class ClassRankFragment extends BaseFragment {

    public static final int INITIAL_VALUE = 0;

    /**
     * Held as a Lazy built on ClassRankViewModelSupplier, with this fragment as the store owner;
     * getViewModel is the only reader in this class.
     */
    public final Lazy viewModel = i.m0(b1.d.NONE, new ClassRankViewModelSupplier(this, null, null));

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the hierarchy just destroyed, and keeping them would serve stale
        // views to the observers after the view is recreated.
        HashMap<Integer, View> popupCache = viewCache;
        if (popupCache != null) {
            popupCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        j.e(view, "view");
        super.onViewCreated(view, savedInstanceState);

        RecyclerView listStudentRank = (RecyclerView) findChildView(R.id.list_student_rank);

        Context context = requireContext();
        j.d(context, "requireContext()");
        // The divider thickness and margin come from dimension resources, and the int cast
        // truncates them to whole pixels; for example, 1.5 becomes 1.
        final int dividerWidth = (int) getResources().getDimension(R.dimen.base_divider_width);
        final int medium_size_margin = (int) getResources().getDimension(R.dimen.base_medium_size);
        listStudentRank.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL, dividerWidth, medium_size_margin, false));

        // Each observer is bound to the view lifecycle owner, so it stops with this view and is
        // attached again on each onViewCreated.
        getViewModel().isLoading.observe(getViewLifecycleOwner(), new f0<Boolean>() {
            @Override
            public void a(Boolean aBoolean) {
                FocusLoadingView focusLoadingView = (FocusLoadingView) findChildView(R.id.focus_loading);
                j.d(focusLoadingView, "focus_loading");
                j.d(aBoolean, "loading");
                // True shows the overlay, and false takes it out of the layout with GONE rather
                // than INVISIBLE.
                focusLoadingView.setVisibility(aBoolean ? View.VISIBLE : View.GONE);
            }
        });

        getViewModel().classList.observe(getViewLifecycleOwner(), new RankListObserver() {
            @Override
            public void a(List studentRankModelList) {
                // A null list and an empty list both show the no-data layout; the list drops
                // whatever adapter it had before.
                if (studentRankModelList == null ? true : studentRankModelList.isEmpty()) {
                    LinearLayout layoutNoData = (LinearLayout) findChildView(R.id.layout_no_data);
                    j.d(layoutNoData, "layout_no_data");
                    layoutNoData.setVisibility(View.VISIBLE);
                    RecyclerView listStudentRank = (RecyclerView) findChildView(R.id.list_student_rank);
                    j.d(listStudentRank, "list_student_rank");
                    listStudentRank.setAdapter(null);
                } else {
                    LinearLayout layoutNoData = (LinearLayout) findChildView(R.id.layout_no_data);
                    j.d(layoutNoData, "layout_no_data");
                    layoutNoData.setVisibility(View.GONE);

                    RecyclerView listStudentRank = (RecyclerView) findChildView(R.id.list_student_rank);
                    j.d(listStudentRank, "list_student_rank");

                    Context context = requireContext();
                    // A new LinearLayoutManager is set on every non-empty emission, before the
                    // adapter, so the list has a layout manager whenever it has an adapter.
                    listStudentRank.setLayoutManager(new LinearLayoutManager(context));

                    listStudentRank = (RecyclerView) findChildView(R.id.list_student_rank);
                    j.d(listStudentRank, "list_student_rank");

                    Context contextRank = requireContext();
                    j.d(contextRank, "requireContext()");
                    StudentReportClickHandler clickHandle = new StudentReportClickHandler(this);
                    // A new StudentRankAdapter wraps each emitted list, and its click handler is
                    // built around this observer instance.
                    listStudentRank.setAdapter(new StudentRankAdapter(contextRank, studentRankModelList, clickHandle));
                }
            }
        });

        // classId is null-checked before it is observed, unlike the other two LiveData fields.
        LiveData classIdLiveData = getViewModel().classId;
        if (classIdLiveData != null) {
            classIdLiveData.observe(getViewLifecycleOwner(), new f0<Long>() {
                @Override
                public void a(Long classId) {
                    ClassInfoViewModel viewModel = getViewModel();
                    j.d(classId, "it");
                    long id = classId.longValue();
                    // The loading flag is set before the job starts, so the overlay shows as soon
                    // as a new id arrives.
                    viewModel.isLoading.setValue(Boolean.TRUE);
                    // load the rank of the class in the view model's scope
                    i.l0(x0.h.b.f.F(viewModel), null, null, new StudentRankJob(viewModel, id, null), 3, null);
                }
            });
        }
    }


    @Override
    public void releaseResources() {
        // Empties the view cache for the BaseFragment release hook, in the same way as
        // onDestroyView.
        HashMap<Integer, View> popupCache = viewCache;
        if (popupCache != null) {
            popupCache.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.focusdata_fragment_class_rank;
    }

    /**
     * Id-to-view cache, created on the first lookup; it is null until then and is emptied, not set
     * to null, on teardown.
     */
    public HashMap<Integer, View> viewCache = null;

    /**
     * Looks up a view by id under the current root view and caches the result. It returns null
     * without caching when there is no root view. A null from findViewById is stored, but a null
     * entry reads as a miss, so that id is looked up again on the next call.
     */
    public View findChildView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View targetView = viewCache.get(id);
        if (targetView == null) {
            targetView = getView();
            if (targetView == null) {
                return null;
            }
            targetView = targetView.findViewById(id);
            viewCache.put(id, targetView);
        }
        return targetView;
    }

    /**
     * Abstract, empty observer of raw List values; the anonymous subclass in onViewCreated
     * supplies a.
     */
    public abstract class RankListObserver implements f0<List> {
    }

    /**
     * Casts the Lazy's value; the Lazy is built on ClassRankViewModelSupplier, whose a() asks for
     * ClassInfoViewModel.
     */
    public final ClassInfoViewModel getViewModel() {
        return (ClassInfoViewModel) viewModel.getValue();
    }
}
