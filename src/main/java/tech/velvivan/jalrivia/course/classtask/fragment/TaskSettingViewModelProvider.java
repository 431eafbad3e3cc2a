/*
 * Supplies the SoundSelectViewModel for TaskSettingFragment: a() passes the fragment and that
 * class to i.V and returns the result.
 */
package tech.velvivan.jalrivia.course.classtask.fragment;

import androidx.fragment.app.Fragment;

import app.course.sound.viewmodel.SoundSelectViewModel;

import b1.t.b.Function0;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import y0.o.a.i;

public final class TaskSettingViewModelProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    /**
     * Qualifier and parameters are accepted but not kept; only the fragment is stored.
     */
    public TaskSettingViewModelProvider(Fragment fragment, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object a() {
        return i.V(this.fragment, Reflection.a(SoundSelectViewModel.class), null, null);
    }
}
