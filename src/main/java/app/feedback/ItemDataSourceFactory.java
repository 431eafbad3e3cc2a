/*
 * Creates data sources that page AwardInfo items through AwardPoolViewModel.fetchAwardList, using
 * Integer page numbers as keys. l loads page 1 with 20 items and hands the list to
 * ItemInitialCallback. j loads page params.a with size params.b and hands the list to
 * ItemPageCallback, which works out the following key.
 */
package app.feedback;

import preference.domain.model.AwardInfo;

public final class ItemDataSourceFactory extends x0.t.e_2.a<Integer, AwardInfo> {
   public final AwardPoolViewModel owner;

   public ItemDataSourceFactory(AwardPoolViewModel owner) {
      super();
      this.owner = owner;
   }

   @Override
   public x0.t.e_2<Integer, AwardInfo> a() {
      return new x0.t.g<Integer, AwardInfo>() {
         @Override
         public void j(x0.t.g.f<Integer> params, x0.t.g.a<Integer, AwardInfo> callback) {
            b1.t.c.j.e(params, "params");
            b1.t.c.j.e(callback, "callback");
            AwardPoolViewModel viewModel = ItemDataSourceFactory.this.owner;
            // the key is the number of the page to load
            Object key = params.a;
            b1.t.c.j.d(key, "params.key");
            // params.b is passed as the page size. ItemPageCallback keeps params so it can compute
            // the current key plus one.
            viewModel.fetchAwardList(((Number) key).intValue(), params.b, new ItemPageCallback(callback, params));
         }

         @Override
         public void l(x0.t.g.e_2<Integer> params, x0.t.g.c<Integer, AwardInfo> callback) {
            b1.t.c.j.e(params, "params");
            b1.t.c.j.e(callback, "callback");
            // The size 20 matches the count ItemInitialCallback compares against. A first load of
            // 20 items yields next key 2; fewer items yield null.
            ItemDataSourceFactory.this.owner.fetchAwardList(1, 20, new ItemInitialCallback(callback));
         }

         @Override
         public void k(x0.t.g.f<Integer> params, x0.t.g.a<Integer, AwardInfo> callback) {
            b1.t.c.j.e(params, "params");
            b1.t.c.j.e(callback, "callback");
         }
      };
   }
}
