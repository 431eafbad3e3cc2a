/*
 * Forwards every click to the target adapter's onItemClick callback, ignoring which view was
 * clicked.
 */
package app.courseware.listener;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {

  public ButtonClickListener(PdfPageAdapter target) {
    this.target = target;
  }

  //点击监听
  @Override
  public final void onClick(View it) {
    target.onItemClick.invoke();
  }

  public final PdfPageAdapter target;
}
