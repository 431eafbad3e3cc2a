/*
 * Shows a homework card whose start button opens the homework report page through
 * HomeworkClickListener. onViewCreated installs that listener. onResume gives the button focus and
 * onPause clears it, so the button holds focus only while the fragment is resumed. The
 * HomeworkCardViewModel comes from HomeworkViewModelProvider, and the listener reads it through
 * the public viewModelLazy field. Views are cached by id, and the cache is cleared with the view.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.Lazy;
import b1.t.c.j;

import app.base.BaseFragment;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

public final class HomeworkCardFragment extends BaseFragment {
    public HashMap viewCache;
    /**
     * Public because HomeworkClickListener reads it on each accepted click.
     * HomeworkViewModelProvider receives this fragment as the store owner.
     */
    public final Lazy viewModelLazy = i.m0(b1.d.NONE, new HomeworkViewModelProvider( this, null, null));

    @Override
    public int getLayoutId() {
        return R.layout.promote_fragment_homework_card;
    }


    @Override
    public void onViewCreated(View view, final Bundle bundle) {
        j.e(view, "view");
        super.onViewCreated(view, bundle);
        y0.l.a.g.a("HomeworkCardFragment, onViewCreated");
        final AppCompatButton buttonStartHomework = (AppCompatButton) findCachedView(R.id.btn_start_homework);
        j.d(buttonStartHomework, "btn_start_homework");
        // The listener keeps this fragment and reads its view lifecycle owner at click time, so
        // clicks are handled against the current view.
        buttonStartHomework.setOnClickListener(new HomeworkClickListener(1000, this));
    }


    @Override
    public void onResume() {
        super.onResume();
        final AppCompatButton buttonStartHomework = (AppCompatButton) findCachedView(R.id.btn_start_homework);
        // findCachedView returns null only when getView() is null. Here the view exists, because
        // onResume follows onViewCreated.
        buttonStartHomework.requestFocus();
        y0.l.a.g.a("HomeworkCardFragment, onResume");
    }


    @Override
    public void onPause() {
        super.onPause();
        final AppCompatButton buttonStartHomework = (AppCompatButton) findCachedView(R.id.btn_start_homework);
        // Paired with the requestFocus in onResume, so focus does not stay on the button while the
        // fragment is paused.
        buttonStartHomework.clearFocus();
        y0.l.a.g.a("HomeworkCardFragment, onPause");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y0.l.a.g.a("HomeworkCardFragment, onDestroyView");
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void releaseResources() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Ids absent from the layout are cached as null and searched again on the next call. With no
     * view, this returns null without caching.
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
