/*
 * Supplies the CoursewareCacheViewModel for CoursewareActivity: a() passes the stored
 * ViewModelStoreOwner and that class to i.W and returns the result.
 */
package tech.velvivan.jalrivia.course.courseware.activity;

import app.courseware.cache.CoursewareCacheViewModel;

import b1.t.b.Function0;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class CoursewareViewModelProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner store;

    /**
     * Only the store owner is kept; qualifier and parameters are dropped.
     */
    public CoursewareViewModelProvider(ViewModelStoreOwner viewModelStore, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.store = viewModelStore;
    }

    @Override
    public Object a() {
        return i.W(this.store, Reflection.a(CoursewareCacheViewModel.class), null, null);
    }
}
