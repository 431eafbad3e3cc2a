/*
 * Serves both of PromoteCourseFragment's LiveData streams, switched by kind. In both branches,
 * target is cast to PromoteCourseFragment, so it must be one. The loading branch needs the
 * focus_loading view to exist, and the list branch hands the whole list to refreshCourseGrid.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.view.View;

import b1.t.c.j;

import app.promote.coursegrid.RefreshCourseGridCoroutineKt;

import java.util.List;

import tech.velvivan.base.widget.FocusLoadingView;
import tech.velvivan.jalrivia.full.R;

import x0.n.f0;
import x0.n.v;

import y0.o.a.i;

// kind 为 0 时处理加载状态，为 1 时处理课程列表
public final class PromoteCourseObserver<T> implements f0<T> {
    public final int kind;
    public final Object target;

    public PromoteCourseObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void a(T o) {
        int i1 = kind;
        if (i1 != 0) {
            if (i1 != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException on its first value.
                throw null;
            }
            List list = (List) o;
            PromoteCourseFragment fragment = (PromoteCourseFragment) target;
            j.d(list, "it");
            // Each list emission starts its own refreshCourseGrid coroutine in the scope that v.a
            // gives for the fragment.
            i.l0(v.a(fragment), null, null, (scope, completion) -> RefreshCourseGridCoroutineKt.refreshCourseGrid(fragment, list, (kotlin.coroutines.Continuation) completion), 3, null);
            return;
        }
        Boolean loading = (Boolean) o;
        View view = (FocusLoadingView) ((PromoteCourseFragment) target).findCachedView(R.id.focus_loading);
        j.d(view, "focus_loading");
        j.d(loading, "it");
        // 0 is View.VISIBLE and 8 is View.GONE, so the hidden loading view takes no layout space.
        view.setVisibility(loading.booleanValue() ? 0 : 8);
    }

}
