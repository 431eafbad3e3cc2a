/* Stand-in: the ProGuard name of Gson's @SerializedName (see README, stubs/). Gson reads only its real annotation, so a field
   annotated with this one is named by its Java name: where the two differ, the field's line names the real annotation. */
package y0.j.c.a0;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface b {
    String value();
}
