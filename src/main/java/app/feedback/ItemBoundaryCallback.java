package app.feedback;

import preference.domain.model.AwardInfo;
import b1.t.c.j;

public final class ItemBoundaryCallback extends x0.t.i.c {
   public final AwardListMapper owner;

   public ItemBoundaryCallback(AwardListMapper owner) {
      super();
      this.owner = owner;
   }

   @Override
   public void a(Object itemAtFront) {
      // The front item is only null-checked. Its contents do not affect the value posted.
      j.e((AwardInfo) itemAtFront, "itemAtFront");
      owner.this$0.deleteLoading.k(Boolean.FALSE);
   }

   @Override
   public void b() {
      owner.this$0.deleteLoading.k(Boolean.TRUE);
   }
}
