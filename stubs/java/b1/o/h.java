/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package b1.o;

import java.util.AbstractList;
import java.util.RandomAccess;

/** kotlin.collections.EmptyList: the one empty list. */
public final class h extends AbstractList<Object> implements RandomAccess, java.io.Serializable {
    public static final h a_4 = new h();

    private h() {}

    @Override public Object get(int index) { throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + "."); }

    @Override public int size() { return 0; }
}
