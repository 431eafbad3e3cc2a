/*
 * Forwards one loaded AwardInfo page to the callback together with the next key, computed from the
 * page key in params.
 */
package app.feedback;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import java.util.List;

public final class ItemPageCallback extends k implements l {
   public final x0.t.g.a callback;
   public final x0.t.g.f params;

   public ItemPageCallback(x0.t.g.a callback, x0.t.g.f params) {
      super(1);
      this.callback = callback;
      this.params = params;
   }

   @Override
   public Object j(Object o) {
      List list = (List) o;
      j.e(list, "list");
      // a full page means a next page may follow
      callback.a(list, list.size() == 20 ? Integer.valueOf(((Number) params.a).intValue() + 1) : null);
      return m.a;
   }
}
