/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package y0.j.c.c0;

/**
 * com.google.gson.reflect.TypeToken. Gson reads the type argument of the subclass's direct superclass, which this
 * class is, so a subclass's type comes through.
 */
public class a<T> extends com.google.gson.reflect.TypeToken<T> {

    protected a() {}
}
