/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard name; the members the report list calls. */
package y0.g.a.a.a.i;

/** MultiItemEntity: an item of a multi-type list. */
public interface b {
    /** getItemType: the view type the item is bound with. */
    int d();
}
