/*
 * Hands the first page of records to the callback with null and a next key. The key is 2 when
 * exactly 20 records arrived, and null for shorter or empty lists.
 */
package app.feedback;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;
import java.util.List;

public final class SecondInitialCallback extends k implements l {
   public final x0.t.g.c callback;

   public SecondInitialCallback(x0.t.g.c callback) {
      super(1);
      this.callback = callback;
   }

   @Override
   public Object j(Object o) {
      List it = (List) o;
      j.e(it, "it");
      this.callback.a(it, null, it.size() == 20 ? Integer.valueOf(2) : null);
      return m.a;
   }
}
