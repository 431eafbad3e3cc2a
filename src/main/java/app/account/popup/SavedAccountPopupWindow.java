/*
 * Builds the dropdown of saved accounts. It inflates a layout holding a vertical RecyclerView and
 * backs it with a SavedAccountAdapter that starts with an empty list. Callers fill the list
 * through the public adapter field. Taps on entries go to the listener passed in.
 */
package app.account.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.citypicker.adapters.SavedAccountAdapter;

import kotlin.collections.EmptyList;

import tech.velvivan.jalrivia.full.R;

public final class SavedAccountPopupWindow extends PopupWindow {
   public final SavedAccountAdapter adapter;

   public SavedAccountPopupWindow(Context context, final SavedAccountAdapter.SavedAccountActionListener onSavedAccountClickListener) {
      super(context);
      View contentView = LayoutInflater.from(context).inflate(R.layout.user_layout_saved_account_popup_window, null);
      this.setContentView(contentView);
      // The window is 312 by 214 dp, converted to pixels by ViewUtils so its size matches across
      // screen densities.
      this.setWidth(ViewUtils.dpToPx(312.0F));
      this.setHeight(ViewUtils.dpToPx(214.0F));
      // The adapter starts with Kotlin's shared empty list, so the popup shows no rows until data
      // reaches the adapter.
      this.adapter = new SavedAccountAdapter(context, EmptyList.INSTANCE, onSavedAccountClickListener);
      RecyclerView accountList = (RecyclerView)contentView.findViewById(R.id.list_account);
      // Orientation 1 is LinearLayoutManager.VERTICAL; false keeps the first item at the top.
      accountList.setLayoutManager(new LinearLayoutManager(context, 1, false));
      accountList.setAdapter(this.adapter);
      this.setBackgroundDrawable(context.getDrawable(R.color.user_saved_accounts_popup_bg));
      this.setElevation(ViewUtils.dpToPxFloat(4.0F));
      // Focusable together with outside-touchable lets a tap outside the popup dismiss it.
      this.setFocusable(true);
      this.setOutsideTouchable(true);
      // update() applies the size, background, elevation and touch settings above to the window.
      this.update();
   }
}
