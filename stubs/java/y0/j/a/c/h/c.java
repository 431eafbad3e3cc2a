/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.j.a.c.h;

import android.app.Dialog;
import android.os.Bundle;

/** Material's BottomSheetDialogFragment under its ProGuard member names: k the dialog, h() dismiss. */
public class c extends com.google.android.material.bottomsheet.BottomSheetDialogFragment {
    public Dialog k;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        k = super.onCreateDialog(savedInstanceState);
        return k;
    }

    public void h() { dismiss(); }
}
