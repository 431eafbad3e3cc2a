/*
 * A no-argument factory that RaceGroupDialog uses as its lazy viewModel initializer. It resolves a
 * GroupViewModel for the given fragment through y0.o.a.i.V, passing the GroupViewModel class.
 */
package app.game.race;

import androidx.fragment.app.Fragment;

import b1.t.c.u;

public final class GroupViewModelProvider extends b1.t.c.k implements b1.t.b.a {
    public final Fragment fragment;

    public GroupViewModelProvider(Fragment fragment2, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
        super(0);
        this.fragment = fragment2;
    }

    @Override
    public Object a() {
        return y0.o.a.i.V(this.fragment, u.a(GroupViewModel.class), null, null);
    }
}
