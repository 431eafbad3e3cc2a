/*
 * Animates the held view back to a rotation of zero degrees when invoked, using the default
 * animation duration, and returns Unit.
 */
package focusdata.ui.fragments;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetRotationAction extends Lambda<Unit> implements Function0<Unit> {

    public final View view;

    @Override
    public Unit invoke() {
        view.animate().rotation(0F).start();
        return Unit.INSTANCE;
    }

    public ResetRotationAction(View view) {
        super(0);
        this.view = view;
    }
}
