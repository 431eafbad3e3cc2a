package app.feedback;

import preference.domain.model.CoinConsume;
import b1.t.c.j;

public final class SecondBoundaryCallback extends x0.t.i.c {
   public final ConsumeTabMapper owner;

   public SecondBoundaryCallback(ConsumeTabMapper owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void a(Object itemAtFront) {
      // The front item is only null-checked. Its contents do not affect the value posted to
      // createOrderLoading.
      j.e((CoinConsume) itemAtFront, "itemAtFront");
      owner.this$0.createOrderLoading.k(Boolean.FALSE);
   }

   @Override
   public void b() {
      owner.this$0.createOrderLoading.k(Boolean.TRUE);
   }
}
