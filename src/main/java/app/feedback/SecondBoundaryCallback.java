/*
 * Mirrors list boundary events of CoinConsume items into the owner's createOrderLoading flag. a,
 * which receives the item at the front, sets the flag false; b sets it true.
 */
package app.feedback;

import preference.domain.model.CoinConsume;
import b1.t.c.j;

public final class SecondBoundaryCallback extends x0.t.i.c<CoinConsume> {
   public final AwardPoolViewModel owner;

   public SecondBoundaryCallback(AwardPoolViewModel owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void a(Object itemAtFront) {
      j.e((CoinConsume) itemAtFront, "itemAtFront");
      owner.getCreateOrderLoading().setValue(Boolean.FALSE);
   }

   @Override
   public void b() {
      owner.getCreateOrderLoading().setValue(Boolean.TRUE);
   }
}
