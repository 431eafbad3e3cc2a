/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.q.k.a;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** kotlin.coroutines.jvm.internal.DebugMetadata (internal to the standard library): where a suspend lambda was written. */
@Retention(RetentionPolicy.RUNTIME)
public @interface e_2 {
    /** the class name */
    String c() default "";

    /** the file name */
    String f() default "";

    /** the line numbers */
    int[] l() default {};

    /** the method name */
    String m() default "";
}
