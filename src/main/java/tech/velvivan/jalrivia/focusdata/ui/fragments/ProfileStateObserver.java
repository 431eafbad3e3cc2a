/*
 * Acts as one of two observers, selected by the mode given at construction, and casts the owner to
 * GrowthProfileFragment in both. Mode 0 expects a Boolean: false hides both the profile container
 * and the no-authorize text, and true changes nothing. Mode 1 expects a Long id and asks the view
 * model for that id's profile, passing the fragment's isTtsEnabled value.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.focusdata.promote.viewmodel.GrowthProfileViewModel;

import b1.t.c.j;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

public final class ProfileStateObserver<T> implements f0<T> {

    /**
     * owner must be a GrowthProfileFragment; any other object fails the cast when a value arrives.
     */
    public ProfileStateObserver(int i, Object initObject) {
        this.mode = i;
        this.owner = initObject;
    }

    public final int mode;
    public final Object owner;

    /**
     * Mode 0 reacts to the loading state, mode 1 reloads the profile for a new id.
     */
    @Override
    public final void a(T obj) {
        switch (mode) {
            case 0:
                if (!((Boolean) obj).booleanValue()) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) ((GrowthProfileFragment) owner).findChildView(R.id.container_profile);
                    j.d(constraintLayout, "container_profile");
                    constraintLayout.setVisibility(View.GONE);
                    TextView textView = (AppCompatTextView) ((GrowthProfileFragment) owner).findChildView(R.id.tv_no_authorize);
                    j.d(textView, "tv_no_authorize");
                    textView.setVisibility(View.GONE);
                    return;
                }
                return;
            case 1:
                Long it = (Long) obj;
                GrowthProfileViewModel viewModel = ((GrowthProfileFragment) owner).getViewModel();
                j.d(it, "it");
                viewModel.getGrowthProfile(((Long) it).longValue(), ((GrowthProfileFragment) owner).isTtsEnabled());
                return;
            default:
                // Any mode other than 0 or 1 ends here, and throw null raises a
                // NullPointerException.
                throw null;
        }
    }
}
