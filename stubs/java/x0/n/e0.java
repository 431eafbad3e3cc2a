/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package x0.n;

/** androidx.lifecycle.MutableLiveData under its ProGuard member names. */
public class e0<T> extends androidx.lifecycle.MutableLiveData<T> {
    public e0() { super(); }

    public e0(T value) { super(value); }

    /** setValue */
    public void k(T value) { setValue(value); }

    /** postValue */
    public void j(T value) { postValue(value); }

    /** getValue */
    public T d() { return getValue(); }

    /** observe */
    public void f(androidx.lifecycle.LifecycleOwner owner, androidx.lifecycle.Observer<? super T> observer) { observe(owner, observer); }
}
