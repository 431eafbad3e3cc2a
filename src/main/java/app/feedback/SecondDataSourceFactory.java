/*
 * Creates data sources that page CoinConsume records through
 * AwardPoolViewModel.fetchConsumeMessages, with Integer page numbers as keys. l fetches page 1
 * with 20 items into SecondInitialCallback. j fetches page params.a with size params.b into
 * SecondPageCallback, which derives the following key.
 */
package app.feedback;

import preference.domain.model.CoinConsume;

public final class SecondDataSourceFactory extends x0.t.e_2.a<Integer, CoinConsume> {
   public final AwardPoolViewModel owner;

   public SecondDataSourceFactory(AwardPoolViewModel owner) {
      super();
      this.owner = owner;
   }

   @Override
   public x0.t.e_2<Integer, CoinConsume> a() {
      return new x0.t.g<Integer, CoinConsume>() {
         @Override
         public void j(x0.t.g.f<Integer> params, x0.t.g.a<Integer, CoinConsume> callback) {
            b1.t.c.j.e(params, "params");
            b1.t.c.j.e(callback, "callback");
            AwardPoolViewModel viewModel = SecondDataSourceFactory.this.owner;
            // the key is the number of the page to load
            Object key = params.a;
            b1.t.c.j.d(key, "params.key");
            // params.b is the page size. SecondPageCallback keeps params so it can add one to the
            // current key.
            viewModel.fetchConsumeMessages(((Number) key).intValue(), params.b, new SecondPageCallback(callback, params));
         }

         @Override
         public void l(x0.t.g.e_2<Integer> params, x0.t.g.c<Integer, CoinConsume> callback) {
            b1.t.c.j.e(params, "params");
            b1.t.c.j.e(callback, "callback");
            // The size 20 matches the count SecondInitialCallback compares against. A first load
            // of 20 records yields next key 2; fewer records yield null.
            SecondDataSourceFactory.this.owner.fetchConsumeMessages(1, 20, new SecondInitialCallback(callback));
         }

         @Override
         public void k(x0.t.g.f<Integer> params, x0.t.g.a<Integer, CoinConsume> callback) {
            b1.t.c.j.e(params, "params");
            b1.t.c.j.e(callback, "callback");
         }
      };
   }
}
