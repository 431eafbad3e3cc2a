/*
 * Shows the promote screen: the school name from the session preferences and a grid of courses,
 * filled once the view exists. The view model comes from promoteMainViewModel$delegate, which
 * v_2.a builds over a PromoteMainFragmentViewModelLazy, and getPromoteMainViewModel reads it
 * through getValue. The first a inflates the layout. The second a binds tvSchool and courseGrid
 * through findCachedViewById, attaches callbacks to the view model's loading flag and course list,
 * and then calls fetchCourseInfo. The callbacks depend on those views being bound first.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.course.base.BaseFragment;
import app.course.modules.account.SessionInfoImpl;
import app.course.modules.promote.LayoutIds;
import app.course.modules.promote.ViewIds;
import app.course.modules.promote.adapter.CourseInfoAdapter;
import app.course.modules.promote.ui.listener.CourseItemClickListener;
import app.course.modules.promote.viewmodel.PromoteMainViewModel;
import app.course.service.AppManager;
import app.course.service.model.Session;

import java.util.HashMap;
import java.util.List;

import v.x.v_2;

import y.c;
import y.o.c.i;
import y.o.c.o;
import y.o.c.r;
import y.r.h;

public final class PromoteMainFragment extends BaseFragment {
    public static final h[] $$delegatedProperties;
    public HashMap _$_findViewCache;
    public RecyclerView courseGrid;
    public final c promoteMainViewModel$delegate = v_2.a(new PromoteMainFragmentViewModelLazy(this, null, null));
    public TextView tvSchool;

    static {
        o oVar = new o(r.a(PromoteMainFragment.class), "promoteMainViewModel", "getPromoteMainViewModel()Ltech/velvivan/jalrivia/promote/viewmodel/PromoteMainViewModel;");
        r.a.a(oVar);
        $$delegatedProperties = new h[]{oVar};
    }

    public final PromoteMainViewModel getPromoteMainViewModel() {
        c cVar = this.promoteMainViewModel$delegate;
        h hVar = $$delegatedProperties[0];
        return (PromoteMainViewModel) cVar.getValue();
    }

    @Override
    public void clearFindViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View a(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A null inflater leads to i.a with the parameter name and then throw null. Otherwise the
        // layout is inflated without being attached to viewGroup.
        if (layoutInflater != null) {
            return layoutInflater.inflate(LayoutIds.promote_fragment_main, viewGroup, false);
        }
        i.a("inflater");
        throw null;
    }

    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // On a miss the view is searched under K(). If K() is null, null is returned and nothing
        // is cached. A null findViewById result is stored but reads the same as a miss, so it is
        // searched again on the next call.
        if (view == null) {
            View K = K();
            if (K == null) {
                return null;
            }
            view = K.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void g0() {
        super.g0();
        clearFindViewCache();
    }

    @Override
    public void n0() {
        // hideLoading runs here whatever value the loading flag last had.
        this.I = true;
        hideLoading();
    }

    @Override
    public void a(View view, Bundle bundle) {
        if (view != null) {
            super.a(view, bundle);
            TextView findViewById = (TextView) findCachedViewById(ViewIds.tv_school_promote_main);
            i.a(findViewById, "tv_school_promote_main");
            this.tvSchool = findViewById;
            RecyclerView findViewById2 = (RecyclerView) findCachedViewById(ViewIds.grid_promote_main);
            i.a(findViewById2, "grid_promote_main");
            this.courseGrid = findViewById2;
            TextView textView = this.tvSchool;
            if (textView != null) {
                Session session = AppManager.INSTANCE.session;
                // The cast requires the session to be a SessionInfoImpl. With no session the text
                // is set to null, which leaves the label empty.
                textView.setText(session != null ? ((SessionInfoImpl) session).preferences.getString("KEY_SCHOOL_NAME") : null);
                // Each value of the loading flag is delivered with L(): true calls showLoading and
                // false calls hideLoading.
                getPromoteMainViewModel().getShowLoading().a(L(), new v.o.v_2() {
                    @Override
                    public void a(Object o1) {
                        Boolean showLoading = (Boolean) o1;
                        i.a(showLoading, "showLoading");
                        if (showLoading) {
                            PromoteMainFragment.showLoadingOf(PromoteMainFragment.this);
                        } else {
                            PromoteMainFragment.hideLoadingOf(PromoteMainFragment.this);
                        }
                    }
                });
                getPromoteMainViewModel().getCourseInfoList().a(L(), new v.o.v_2() {
                    @Override
                    public void a(Object o1) {
                        List courseInfoList = (List) o1;
                        // Every emitted list rebuilds the grid with a new 5-span vertical
                        // GridLayoutManager (orientation 1, not reversed) and a new
                        // CourseInfoAdapter. For example, 12 courses fill rows of 5, 5 and 2.
                        RecyclerView grid = PromoteMainFragment.courseGridOf(PromoteMainFragment.this);
                        Context context = PromoteMainFragment.this.G0();
                        grid.setLayoutManager(new GridLayoutManager(context, 5, 1, false));
                        Context requireContext = PromoteMainFragment.this.G0();
                        i.a(requireContext, "requireContext()");
                        i.a(courseInfoList, "courseInfoList");
                        CourseInfoAdapter adapter = new CourseInfoAdapter(requireContext, courseInfoList);
                        PromoteMainFragment.courseGridOf(PromoteMainFragment.this).setAdapter(adapter);
                        // The listener is set after setAdapter and gets this callback object plus
                        // the same list the adapter shows.
                        adapter.itemClickListener = new CourseItemClickListener(this, courseInfoList);
                    }
                });
                // The fetch starts only after both callbacks are attached.
                getPromoteMainViewModel().fetchCourseInfo();
                return;
            }
            i.b("tvSchool");
            throw null;
        }
        i.a("view");
        throw null;
    }

    // Accessors used by the observers above.
    public static final void hideLoadingOf(PromoteMainFragment fragment) {
        fragment.hideLoading();
    }

    /**
     * An unbound courseGrid ends in i.b and throw null, so the course callback depends on the
     * binding done before it is attached.
     */
    public static final RecyclerView courseGridOf(PromoteMainFragment fragment) {
        RecyclerView recyclerView = fragment.courseGrid;
        if (recyclerView == null) {
            i.b("courseGrid");
            throw null;
        }
        return recyclerView;
    }

    public static final void showLoadingOf(PromoteMainFragment fragment) {
        fragment.showLoading();
    }
}
