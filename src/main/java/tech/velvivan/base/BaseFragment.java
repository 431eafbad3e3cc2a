package tech.velvivan.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

/**
 * The older build's fragment base: app.base.BaseFragment with its Fragment callbacks under the
 * names that build gives them (a = onCreateView and onViewCreated, g0 = onDestroyView, G0 =
 * requireContext, K = getView, L = getViewLifecycleOwner). The subclass inflates its own view.
 */
public abstract class BaseFragment extends app.base.BaseFragment {
    @Override
    public int getLayoutId() {
        return 0;
    }

    public abstract View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    public void a(View view, Bundle savedInstanceState) {
    }

    public void g0() {
    }

    public abstract void clearFindViewByIdCache();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        a(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        g0();
    }

    public final Context G0() {
        return requireContext();
    }

    public final View K() {
        return getView();
    }

    public final LifecycleOwner L() {
        return getViewLifecycleOwner();
    }
}
