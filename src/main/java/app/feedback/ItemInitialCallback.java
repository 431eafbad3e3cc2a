/*
 * Passes the first page to the callback together with null and a next key. The key is 2 when the
 * list holds exactly 20 items, and null otherwise, including for an empty list.
 */
package app.feedback;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import java.util.List;

public final class ItemInitialCallback extends k implements l {
   public final x0.t.g.c callback;

   public ItemInitialCallback(x0.t.g.c callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public Object j(Object o) {
      List list = (List) o;
      j.e(list, "list");
      callback.a(list, null, list.size() == 20 ? Integer.valueOf(2) : null);
      return m.a;
   }
}
