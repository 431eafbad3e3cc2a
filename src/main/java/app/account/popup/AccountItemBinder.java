/*
 * Binds one text row of an account popup list and closes the popup once a row is picked. As a
 * two-argument Kotlin function, invoke receives an ItemViewHolder and that row's String. It puts
 * the string into the row's text_age view and attaches an AccountItemClickListener. That listener
 * later reads this binder's popup and onItemSelected fields.
 */
package app.account.popup;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.recycler.ItemViewHolder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;

/**
 * The arity passed to super(2) matches invoke's two arguments: the holder first, then the item.
 */
public final class AccountItemBinder extends Lambda implements Function2 {
   public final SimplePopupWindow popup;
   public final Function1 onItemSelected;

   @Override
   public Object invoke(Object receiver, Object value) {
      ItemViewHolder holder = (ItemViewHolder) receiver;
      String item = (String) value;
      // Both casts assume the row layout holds an AppCompatTextView with id text_age; any other
      // view type throws ClassCastException here.
      TextView textAge = (AppCompatTextView)holder.getContainerView().findViewById(R.id.text_age);
      textAge.setText(item);
      ((AppCompatTextView)holder.getContainerView().findViewById(R.id.text_age)).setOnClickListener(new AccountItemClickListener(this, item));
      return Unit.INSTANCE;
   }

   public AccountItemBinder(SimplePopupWindow popup, Context context, Function1 onItemSelected, List items) {
      super(2);
      this.popup = popup;
      this.onItemSelected = onItemSelected;
   }
}
