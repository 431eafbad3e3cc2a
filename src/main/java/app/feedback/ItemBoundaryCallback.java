/*
 * Mirrors list boundary events of AwardInfo items into the owner's deleteLoading flag. a, which
 * receives the item at the front, sets the flag false; b sets it true.
 */
package app.feedback;

import preference.domain.model.AwardInfo;
import b1.t.c.j;

public final class ItemBoundaryCallback extends x0.t.i.c<AwardInfo> {
   public final AwardPoolViewModel owner;

   public ItemBoundaryCallback(AwardPoolViewModel owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void a(Object itemAtFront) {
      j.e((AwardInfo) itemAtFront, "itemAtFront");
      owner.getDeleteLoading().setValue(Boolean.FALSE);
   }

   @Override
   public void b() {
      owner.getDeleteLoading().setValue(Boolean.TRUE);
   }
}
