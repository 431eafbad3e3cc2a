/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard name; the members the report list calls. */
package y0.g.a.a.a.i;

import java.util.List;

/** IExpandable: an item with sub-items that can be expanded. */
public interface a<T> {
    /** isExpanded. */
    boolean a();

    /** getSubItems. */
    List<T> b();

    /** setExpanded. */
    void c(boolean expanded);

    default List<T> getSubItems() { return b(); }
}
