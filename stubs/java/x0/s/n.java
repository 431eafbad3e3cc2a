/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.s;

import android.os.Bundle;

/** androidx.navigation.NavDirections: a() = getArguments, b() = getActionId. */
public interface n extends androidx.navigation.NavDirections {
    Bundle a();

    int b();

    @Override
    default Bundle getArguments() { return a(); }

    @Override
    default int getActionId() { return b(); }
}
