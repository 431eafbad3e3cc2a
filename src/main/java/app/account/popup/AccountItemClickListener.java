/*
 * Handles a tap on a popup row: passes the row's string to the binder's callback, then dismisses
 * the binder's popup.
 */
package app.account.popup;

import android.view.View;

public final class AccountItemClickListener implements View.OnClickListener {
   public final AccountItemBinder binder;
   public final String item;

   public AccountItemClickListener(AccountItemBinder binder, String item) {
      this.binder = binder;
      this.item = item;
   }

   @Override
   public final void onClick(View view) {
      // The callback runs before dismiss, so it still gets the item even if dismissing tears down
      // the list.
      this.binder.onItemSelected.invoke(this.item);
      this.binder.popup.dismiss();
   }
}
