/*
 * Lists saved user accounts in a RecyclerView and shows each one's avatar, username and name.
 * Every bind attaches two ItemActionClickListener instances built with the same user, adapter and
 * holder: code 0 on the whole row and code 1 on the clear icon. The adapter keeps the accounts
 * list and a SavedAccountActionListener, whose two methods report a selected or a removed user.
 */
package app.citypicker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.data.model.User;

import b1.t.c.j;

import java.util.List;

import tech.velvivan.jalrivia.full.R;
import unnamed.ItemActionClickListener;

public final class SavedAccountAdapter extends RecyclerView.Adapter<SavedAccountAdapter.SavedAccountViewHolder> {

  public List<User> accounts;
  public final SavedAccountAdapter.SavedAccountActionListener listener;

  public final LayoutInflater inflater;

  /**
   * Holds no view references, so onBindViewHolder looks up each child view by id on every bind.
   */
  public static final class SavedAccountViewHolder extends RecyclerView.ViewHolder {
    public SavedAccountViewHolder(View view) {
      super(view);
      j.e(view, "view");
    }
  }

  public interface SavedAccountActionListener {
    void onAccountSelected(User user);
    void onAccountRemoved(User user);
  }

  @Override
  public int getItemCount() {
    return accounts.size();
  }

  @Override
  public SavedAccountAdapter.SavedAccountViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    j.e(viewGroup, "parent");

    View view = inflater.inflate(R.layout.user_layout_saved_account_item, viewGroup, false);
    j.d(view, "view");
    SavedAccountAdapter.SavedAccountViewHolder holder = new SavedAccountAdapter.SavedAccountViewHolder(view);

    return holder;
  }

  @Override
  public void onBindViewHolder(SavedAccountAdapter.SavedAccountViewHolder savedAccountViewHolder, int i) {

    j.e(savedAccountViewHolder, "holder");

    User user = accounts.get(i);

    View itemView = savedAccountViewHolder.itemView;

    ImageView avatarImage = (ImageView)itemView.findViewById(R.id.img_avatar);
    j.d(avatarImage, "img_avatar");
    ViewUtils.loadAvatar(avatarImage, user.avatar, user.gender);

    TextView mobileText = (AppCompatTextView)itemView.findViewById(R.id.text_mobile);
    j.d(mobileText, "text_mobile");
    // The text_mobile view shows the user's username field.
    mobileText.setText(user.username);

    TextView titleText = (AppCompatTextView)itemView.findViewById(R.id.text_title_name);
    j.d(titleText, "text_title_name");
    titleText.setText(user.name);

    // Both listeners get the same user and holder. The first argument, 0 for the row and 1 for the
    // clear icon, is the only difference between them.
    itemView.setOnClickListener(new ItemActionClickListener(0, user, this, savedAccountViewHolder));
    ((ImageView)itemView.findViewById(R.id.img_clear)).setOnClickListener(new ItemActionClickListener(1, user, this, savedAccountViewHolder));
  }

  public SavedAccountAdapter(Context context, List<User> accounts, SavedAccountAdapter.SavedAccountActionListener listener) {
    super();

    j.e(context, "context");
    j.e(accounts, "list");
    // context is used only to get the LayoutInflater and is not stored.
    j.e(listener, "listener");

    this.accounts = accounts;
    this.listener = listener;
    this.inflater = LayoutInflater.from(context);
  }
}
