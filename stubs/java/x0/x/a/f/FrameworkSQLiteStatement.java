/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.x.a.f;

import androidx.sqlite.db.SupportSQLiteStatement;

/** androidx.sqlite.db.framework.FrameworkSQLiteStatement under its half-restored name (the same class as x0.x.a.f.f). */
public class FrameworkSQLiteStatement extends f {

    public FrameworkSQLiteStatement(SupportSQLiteStatement a) { super(a); }
}
