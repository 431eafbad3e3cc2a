/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package e1.b.c.n;

/** org.koin.core.qualifier.Qualifier. */
public interface a extends org.koin.core.qualifier.Qualifier {
}
