/*
 * Supplies CoursePromoteViewModel for PromoteCourseFragment's viewModelLazy. a() passes the stored
 * ViewModelStoreOwner, which the fragment sets to itself, and the CoursePromoteViewModel class to
 * i.W and returns the result.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import b1.t.b.a;
import b1.t.c.k;
import b1.t.c.u;

import app.promote.viewmodel.CoursePromoteViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class PromoteViewModelProvider extends k implements a {
    public final ViewModelStoreOwner store;

    public PromoteViewModelProvider(ViewModelStoreOwner store,e1.b.c.n.a qualifier,a function0) {
            super(0);
            this.store=store;
 }
      @Override
       public Object a(){
            return i.W(this.store,u.a(CoursePromoteViewModel.class),null,null);
        }



    }
