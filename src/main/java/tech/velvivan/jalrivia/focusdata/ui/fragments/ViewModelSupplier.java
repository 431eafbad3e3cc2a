/*
 * Keeps the fragment given at construction and, in a(), passes it with the GrowthProfileViewModel
 * class to a helper to get the view model; the qualifier and parameters arguments are not stored.
 */
package tech.velvivan.jalrivia.focusdata.ui.fragments;

import androidx.fragment.app.Fragment;

import app.focusdata.promote.viewmodel.GrowthProfileViewModel;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import y0.o.a.i;

public final class ViewModelSupplier extends k implements a {
    public ViewModelSupplier(Fragment fragment, e1.b.c.n.a qualifier, a parameters) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;

    @Override
    public Object a() {
        return i.V(fragment, u.a(GrowthProfileViewModel.class), null, null);
    }
}
