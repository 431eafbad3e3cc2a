/*
 * Observer that, on any emission, starts LiveClassActivity and then navigates up from the starter
 * fragment; the emitted response itself is not read.
 */
package liveclass.dialogs;

import android.content.Context;
import android.content.Intent;

import tech.velvivan.jalrivia.liveclass.data.models.AddFocusClassResponse;
import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity;
import tech.velvivan.jalrivia.liveclass.ui.fragments.LiveClassStarterFragment;

import x0.n.f0;

public final class StarterResponseObserver<T> implements f0<T> {
    public final LiveClassStarterFragment fragment;

    public StarterResponseObserver(LiveClassStarterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(T source) {
        AddFocusClassResponse response = (AddFocusClassResponse) source;
        Context context = this.fragment.requireContext();
        b1.t.c.j.d(context, "requireContext()");
        // The context comes from requireContext(), which throws if the fragment is detached when
        // the response arrives.
        context.startActivity(new Intent(context, LiveClassActivity.class));
        x0.h.b.f.u(this.fragment).navigateUp();
    }
}
