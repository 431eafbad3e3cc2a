/*
 * Kotlin one-argument function that updates the BaseFocusView from a connection flag. Low-power
 * mode follows the TrainingViewModel's isCancelled(), read at call time, and the connected state
 * follows the argument.
 */
package app.norvotor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.training.api.TrainingViewModel;

public final class NorvoTorSourceHandler extends Lambda implements Function1 {
    public final TrainingViewModel source;
    public final BaseFocusView norvoTor;

    public NorvoTorSourceHandler(TrainingViewModel source, BaseFocusView norvoTor) {
        super(1);
        this.source = source;
        this.norvoTor = norvoTor;
    }

    @Override
    public Object invoke(Object value) {
        Boolean connected = (Boolean) value;

        boolean cancelled = this.source.isCancelled();
        BaseFocusView view = this.norvoTor;
        BaseFocusView.applyLowPower(view, cancelled);

        view = this.norvoTor;
        // Unboxing a null argument throws a NullPointerException, after low-power mode has already
        // been applied.
        boolean isConnected = (boolean) connected;
        BaseFocusView.applyConnected(view, isConnected);

        return Unit.INSTANCE;
    }
}
