/*
 * When invoked, animates the given arrow view back to 0 degrees, undoing the 180-degree turn made
 * as the class popup opens.
 */
package app.classmanagement.editstudent;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DropdownArrowResetAction extends Lambda implements Function0 {
    public final View arrowView;

    @Override
    public Object invoke() {
        this.arrowView.animate().rotation(0).start();
        return Unit.INSTANCE;
    }

    public DropdownArrowResetAction(View arrowView) {
        super(0);
        this.arrowView = arrowView;
    }
}
