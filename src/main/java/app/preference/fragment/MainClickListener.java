/*
 * Dispatches header clicks from MainPreferenceFragment by index. Indices 0 and 1 open the
 * "/user/profile" route. Index 2 starts FragmentOnViewCreatedCoroutine, opens "/user/login" and
 * then calls finishAffinity on the fragment's activity.
 */
package app.preference.fragment;

import android.view.View;

import x0.n.v;

import y0.o.a.i;

public final class MainClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public MainClickListener(int index, Object fragment) {
        this.index = index;
        this.target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
            case 1:
                y0.b.a.a.d.a.b().a("/user/profile").navigation();
                return;
            case 2:
                i.l0(v.a((MainPreferenceFragment) target), null, null, new FragmentOnViewCreatedCoroutine(null), 3, null);
                y0.b.a.a.d.a.b().a("/user/login").navigation();
                ((MainPreferenceFragment) target).requireActivity().finishAffinity();
                return;
            default:
                // Any other index throws NullPointerException.
                throw null;
        }
    }
}
