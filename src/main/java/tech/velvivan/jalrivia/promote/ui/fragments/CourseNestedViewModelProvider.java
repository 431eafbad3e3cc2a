/*
 * Supplies FocusPromoteViewModel for CourseNestedFragment's viewModel$delegate. a() passes the
 * stored Fragment and the FocusPromoteViewModel class to i.V and returns the result.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import androidx.fragment.app.Fragment;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import app.promote.viewmodel.FocusPromoteViewModel;

import y0.o.a.i;

public final class  CourseNestedViewModelProvider extends k implements a {
        public final Fragment fragment;
public CourseNestedViewModelProvider(Fragment fragment,e1.b.c.n.a qualifier,a function0) {
        super(0);
        this.fragment=fragment;
        }
@Override
public Object a(){
    return i.V(this.fragment,u.a(FocusPromoteViewModel.class),null,null);

}
}
