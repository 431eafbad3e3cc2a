/*
 * Shows the promote course list for one group category as a four-column grid. onViewCreated
 * configures the grid and subscribes to the view model. Through PromoteCourseObserver, loading
 * toggles the loading view and courses starts a grid refresh, and errorSubject messages appear as
 * short toasts. onResume asks the view model to fetch the list for the category in the navigation
 * arguments, so the list is requested again on every resume. Views are cached by id, and the cache
 * is cleared when the view is destroyed.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.base.ViewUtils;
import e.a.b.c0.n.grid.CourseGridAdapter;
import app.promote.coursegrid.PromoteCourseFragmentArgs;
import app.promote.viewmodel.CoursePromoteViewModel;
import app.promote.viewmodel.PromoteCourseListFetcherKt;
import app.user.Utils;

import kotlin.Lazy;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import b1.t.c.u;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import androidx.core.view.ViewGroupKt;

import y0.o.a.i;

public final class PromoteCourseFragment extends BaseFragment {
    public CourseGridAdapter adapter;
    public HashMap viewCache;
    /**
     * Set once in the constructor from ViewUtils.dpToPx(15.0f). The item decoration uses it as the
     * inset on every side of every item.
     */
    public final int itemSpacing;

    /**
     * Holds PromoteArgsProvider, which throws IllegalStateException when this fragment has no
     * arguments. onResume reads the group category from it.
     */
    public final x0.s.f<PromoteCourseFragmentArgs> navArgs;

    /**
     * Filled through PromoteViewModelProvider with this fragment as the store owner. getViewModel
     * casts its value.
     */
    public final Lazy viewModelLazy;


    public final CoursePromoteViewModel getViewModel() {
                 return (CoursePromoteViewModel) this.viewModelLazy.getValue();
    }

    public PromoteCourseFragment(){
        this.navArgs = new x0.s.f<>(u.a(PromoteCourseFragmentArgs.class), new PromoteArgsProvider(this));
        this.viewModelLazy
                = i.m0(b1.d.NONE,  new PromoteViewModelProvider(this, null, null));
         this.itemSpacing = ViewUtils.dpToPx(15.0f);
    }


    @Override
    public void onViewCreated(View view, final Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        y0.l.a.g.a("PromoteCourseFragment, onViewCreated");
        ((RecyclerView) findCachedView(R.id.grid_promote_main)).setItemAnimator(null);
        RecyclerView view1 =  ((RecyclerView) findCachedView(R.id.grid_promote_main));
        j.d(view1, "grid_promote_main");
        // Four columns with the default span size of 1, so item i sits in column i % 4. Example:
        // index 5 is column 1 of the second row.
        view1 .setLayoutManager(new GridLayoutManager(requireContext(), 4));
        ((RecyclerView) findCachedView(R.id.grid_promote_main)).addItemDecoration(new RecyclerView.ItemDecoration() {

                                                                                       @Override
                                                                                       public void getItemOffsets(Rect rect, int i, RecyclerView recyclerView) {
                                                                                           j.e(rect, "outRect");
                                                                                           j.e(recyclerView, "parent");
                                                                                           int i2 = itemSpacing;
                                                                                           // Every side gets the full spacing, so neighbouring
                                                                                           // items are two spacings apart while the grid border
                                                                                           // gets one. Example: with 15 dp, items are 30 dp
                                                                                           // apart and 15 dp from the border.
                                                                                           rect.set(i2, i2, i2, i2);
                                                                                       }
                                                                                    });
                                 // 网格获得焦点时，把焦点交给第一个子项
                                        ((RecyclerView) findCachedView(R.id.grid_promote_main)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
                                            @Override
                                            public final void onFocusChange(View view, boolean z) {
                                                // Acts only when the grid gains focus. If the grid
                                                // has no children yet, it keeps the focus itself.
                                                if (z) {
                                                    RecyclerView view1 = (RecyclerView) PromoteCourseFragment.this.findCachedView(R.id.grid_promote_main);
                                                    j.d(view1, "grid_promote_main");

                                                    View firstChild = i.J(ViewGroupKt.getChildren(view1));
                                                    if (firstChild != null) {
                                                         firstChild.requestFocus();
                                                    }
                                                }
                                            }
                                           });
        // The observers are bound to the view lifecycle owner, so they stop when the view is
        // destroyed, and the next onViewCreated adds a fresh set without doubling up.
        LiveData loading = getViewModel().loading;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        j.d(viewLifecycleOwner, "viewLifecycleOwner");
        // Kind 0 makes PromoteCourseObserver treat each value as the loading flag. Kind 1, below,
        // treats it as the course list.
        loading.observe(viewLifecycleOwner, new PromoteCourseObserver<>(0, this));

        LiveData courses = getViewModel().courses;
        androidx.lifecycle.LifecycleOwner viewLifecycleOwner1 = getViewLifecycleOwner();
        j.d(viewLifecycleOwner1, "viewLifecycleOwner");
        courses.observe(viewLifecycleOwner1, new PromoteCourseObserver<>(1, this));



                // errorSubject is a PublishSubject, so only messages emitted after this
                // subscription are shown.
                io.reactivex.subjects.PublishSubject<String> toastLiveData =getViewModel().errorSubject;
                 androidx.lifecycle.LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
                 j.d(viewLifecycleOwner2, "viewLifecycleOwner");
                 final class ToastCallback extends k implements l {
                     public ToastCallback() {
                         super(1);
                     }

                     @Override
                     public Object j(Object o1) {
                     String s = (String) o1;
                     Context requireContext = requireContext();
                     j.d(requireContext, "requireContext()");
                     j.d(s, "it");
                     // Duration 0 is Toast.LENGTH_SHORT.
                     Toast makeText = Toast.makeText(requireContext, s, 0);
                     makeText.show();
                     j.b(makeText, "Toast\n        .makeText(\u2026         show()\n        }");
                     return m.a;
                 }
             }
                 Utils.bindLifecycle(toastLiveData, viewLifecycleOwner2, null, null, null, null,
                 new ToastCallback(), 30);



    }



    /**
     * Ids not found in the layout are cached as null and looked up again on the next call. While
     * getView() is null, this returns null without caching.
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
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0.l.a.g.a("PromoteCourseFragment, onDestroyView");
        // The cached views belong to the hierarchy being torn down and must not be handed to the
        // next one.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.promote_fragment_promote_course;
    }


    @Override
    public void onResume() {
        super.onResume();
        y0.l.a.g.a("PromoteCourseFragment, onResume");

        CoursePromoteViewModel viewModel = getViewModel();
        // The category is read on every resume, and each resume launches a new fetch coroutine.
        int extrasGroupCategory = ((PromoteCourseFragmentArgs) this.navArgs.getValue()).getExtrasGroupCategory();
        i.l0(x0.h.b.f.F(viewModel), null, null, (scope, completion) -> PromoteCourseListFetcherKt.getPromoteCourseListFromCloud(viewModel, extrasGroupCategory, (kotlin.coroutines.Continuation) completion), 3, null);
    }





    @Override
    public void releaseResources() {
        // Clears the cache in the same way as onDestroyView, for callers of BaseFragment's
        // releaseResources.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        y0.l.a.g.a("PromoteCourseFragment, onPause");
    }

}
