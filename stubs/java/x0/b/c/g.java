/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.b.c;

import android.content.Context;

/** androidx.appcompat.app.AppCompatDialog. */
public class g extends androidx.appcompat.app.AppCompatDialog {
    public g(Context context, int theme) { super(context, theme); }
}
