/*
 * Definition lambda registered in TrainingModuleConfig for SearchViewModel with the Factory kind.
 * It only casts its arguments and returns a new SearchViewModel, taking nothing from the receiver.
 */
package app.training.di;

import app.training.viewmodel.SearchViewModel;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;


public final class SettingsDataDefinition extends Lambda implements Function2 {
    public static final SettingsDataDefinition INSTANCE = new SettingsDataDefinition();

    public SettingsDataDefinition() {
        super(2);
    }

    @Override
    public Object invoke(Object receiver, Object parameters) {
        e1.b.c.p.a scope = (e1.b.c.p.a) receiver;
        Intrinsics.e(scope, "$receiver");
        Intrinsics.e((e1.b.c.m.a) parameters, "it");
        return new SearchViewModel();
    }
}
