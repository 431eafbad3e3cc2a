/*
 * A zero-argument function that, when invoked, passes its stored owner, qualifier and parameters,
 * together with the Kotlin class of ChooseNetworkViewModel, to v_2.a and returns the result.
 * ChooseNetworkActivity creates it with itself as owner and null for the other two values, and
 * keeps the result in its view-model Lazy.
 */
package tech.velvivan.jalrivia.headband.ui.activities;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import tech.velvivan.jalrivia.headband.viewmodels.ChooseNetworkViewModel;

import v.x.v_2;

public final class ChooseNetworkViewModelInitializer extends Lambda implements Function0 {
    public final LifecycleOwner owner;
    public final b0.c.c.k.a qualifier;
    public final Function0 parameters;

    @Override
    public Object invoke() {
        LifecycleOwner lifecycleOwner = owner;
        b0.c.c.k.a viewModelQualifier = qualifier;
        Function0 viewModelParameters = parameters;
        return v_2.a(lifecycleOwner, Reflection.getOrCreateKotlinClass(ChooseNetworkViewModel.class), viewModelQualifier, viewModelParameters);
    }

    public ChooseNetworkViewModelInitializer(LifecycleOwner owner, b0.c.c.k.a qualifier, Function0 parameters) {
        // super(0) records an arity of zero, matching the no-argument invoke.
        super(0);
        this.owner = owner;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
