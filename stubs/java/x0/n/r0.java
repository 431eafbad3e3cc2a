/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.n;

/** androidx.lifecycle.ViewModel; b() is its ProGuard name for onCleared(). */
public abstract class r0 extends androidx.lifecycle.ViewModel {
    public void b() { }

    @Override
    protected void onCleared() { b(); }
}
