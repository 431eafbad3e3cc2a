/*
 * Forwards a tap on a class card to the class-pick callback of the owning AvailableClassAdapter.
 * It passes the class model that was captured when the listener was built.
 */
package classmanagement.adapter;

import android.view.View;

import app.classmanagement.model.ClassModel;

public final class ClassCardClickListener implements View.OnClickListener {
  public final ClassModel item;
  public final AvailableClassAdapter listener;

  public ClassCardClickListener(ClassModel item, AvailableClassAdapter listener,
      AvailableClassAdapter.ClassViewHolder holder) {
    this.item = item;
    this.listener = listener;
  }

  @Override
  public final void onClick(View view) {
    listener.getClassPickListener().invoke(item);
  }
}
