/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.n;

import android.content.Context;

/** com.securepreferences.SecurePreferences: encrypted SharedPreferences in the named file. */
public class a extends com.securepreferences.SecurePreferences {
    public a(Context context, String password, String sharedPrefFilename) { super(context, password, sharedPrefFilename); }
}
