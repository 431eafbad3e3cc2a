/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.s;

/** androidx.navigation.NavArgs. */
public interface e_2 extends androidx.navigation.NavArgs {
}
