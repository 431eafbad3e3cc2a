/* Stand-in: the older build's ProGuard name of Koin's Qualifier (see README, stubs/). */
package b0.c.c.k;

public interface a extends org.koin.core.qualifier.Qualifier {
}
