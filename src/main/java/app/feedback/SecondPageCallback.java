/*
 * Forwards one loaded CoinConsume page to the callback with the next key, derived from the page
 * key held in params.
 */
package app.feedback;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import java.util.List;

public final class SecondPageCallback extends k implements l {
   public final x0.t.g.a callback;
   public final x0.t.g.f params;

   public SecondPageCallback(x0.t.g.a callback, x0.t.g.f params) {
      super(1);
      this.callback = callback;
      this.params = params;
   }

   @Override
   public Object j(Object o) {
      List it = (List) o;
      j.e(it, "it");
      // a full page means a next page may follow
      this.callback.a(it, it.size() == 20 ? Integer.valueOf(((Number) this.params.a).intValue() + 1) : null);
      return m.a;
   }
}
