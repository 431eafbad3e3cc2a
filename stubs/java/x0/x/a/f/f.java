/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.x.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.sqlite.db.framework.FrameworkSQLiteStatement as the app's code uses it: field a is the statement to bind on
 * (the one Room compiled), b() is the ProGuard name for executeUpdateDelete.
 */
public class f {
    public final SupportSQLiteStatement a;

    public f(SupportSQLiteStatement a) { this.a = a; }

    public int b() { return a.executeUpdateDelete(); }
}
