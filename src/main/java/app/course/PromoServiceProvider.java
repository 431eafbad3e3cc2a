/*
 * Supplies the value for PromoApplication's lazy promoteService by looking up RecordRepository,
 * with no qualifier, through the component passed to the constructor.
 */
package app.course;

import android.content.ComponentCallbacks;
import app.training.api.RecordRepository;
import b1.t.c.k;
import b1.t.c.u;

public final class PromoServiceProvider extends k implements b1.t.b.a {
   public final ComponentCallbacks callbacks;

   public PromoServiceProvider(ComponentCallbacks callbacks, e1.b.c.n.a qualifier, b1.t.b.a parameters) {
      super(0);
      this.callbacks = callbacks;
   }

   @Override
   public final Object a() {
      return y0.o.a.i.R(this.callbacks).a.c().a(u.a(RecordRepository.class), null, null);
   }
}
