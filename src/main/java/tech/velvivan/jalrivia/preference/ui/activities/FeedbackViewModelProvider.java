/*
 * Deferred factory for FeedbackViewModel tied to the given ViewModelStoreOwner; FeedbackActivity
 * wraps it in a Lazy so the model is obtained on first use, and only the store is kept from the
 * constructor arguments.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import b1.t.b.Function0;
import b1.t.c.Lambda;
import b1.t.c.Reflection;

import app.client.course.preference.viewmodels.FeedbackViewModel;

import androidx.lifecycle.ViewModelStoreOwner;

import y0.o.a.i;

public final class FeedbackViewModelProvider extends Lambda implements Function0 {

    public final ViewModelStoreOwner store;

    @Override public Object invoke() {
        Object viewModel = i
            .W(store, Reflection.a(FeedbackViewModel.class), null, null);
        return viewModel;
    }

    public FeedbackViewModelProvider(final ViewModelStoreOwner store, final e1.b.c.n.a qualifier,
        final Function0 parameters) {
        super(0);
        this.store = store;
    }
}
