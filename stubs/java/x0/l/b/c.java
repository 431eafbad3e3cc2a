/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.l.b;

/**
 * androidx.fragment.app.DialogFragment under its ProGuard member names: j() getTheme, m(b) setCancelable,
 * h() dismiss, i(allowStateLoss, fromOnDismiss) dismissInternal (a dismiss, allowing state loss when asked).
 */
public class c extends androidx.fragment.app.DialogFragment {
    /** mStyle and mTheme under their ProGuard names: a subclass sets them in onCreate, the dialog is made with them. */
    public int e_4;
    public int f_3;

    @Override
    public android.view.LayoutInflater onGetLayoutInflater(android.os.Bundle savedInstanceState) {
        if (e_4 != 0 || f_3 != 0) setStyle(e_4, f_3);
        return super.onGetLayoutInflater(savedInstanceState);
    }

    public int j() { return super.getTheme(); }

    @Override
    public int getTheme() { return j(); }

    public void m(boolean cancelable) { setCancelable(cancelable); }

    public void h() { dismiss(); }

    public void i(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }
}
