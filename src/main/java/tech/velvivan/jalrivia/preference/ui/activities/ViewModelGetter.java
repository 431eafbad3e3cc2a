/*
 * A zero-argument function that serves as the factory behind AboutActivity's viewModel Lazy. When
 * invoked, it passes the stored owner and RepositoryViewModel's Kotlin class to i.W and returns
 * the result, which the activity casts to RepositoryViewModel.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import app.feedback.RepositoryViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

/**
 * ViewModel获取器
 */
public final class ViewModelGetter extends Lambda implements Function0 {

    /**
     * The activity passed in, held for as long as this function is referenced.
     */
    public final ViewModelStoreOwner owner;

    public ViewModelGetter(ViewModelStoreOwner owner, e1.b.c.n.a qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        return i.W(owner, Reflection.getOrCreateKotlinClass(RepositoryViewModel.class), null, null);
    }
}
