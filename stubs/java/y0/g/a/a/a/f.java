/* Stand-in: BaseRecyclerViewAdapterHelper (not served) under its ProGuard names; the members the report history list calls. */
package y0.g.a.a.a;

/** LoadMoreView: a = the status (1 default, 2 loading, 3 failed, 4 end), b = the end's row left out. */
public class f {
    public int a = 1;
    public boolean b;
}
