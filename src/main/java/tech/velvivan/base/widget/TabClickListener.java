package tech.velvivan.base.widget;

import android.view.View;
import android.widget.RadioButton;

import app.image.view.Tab;

// Clicking a tab that is already selected triggers the tab's callback.
public final class TabClickListener implements View.OnClickListener {
  public final RadioButton button;
  public final Tab tab;

  @Override
  public final void onClick(View it) {
    // Runs the tab's callback only if the button is checked when the click is handled.
    if (this.button.isChecked()) {
      this.tab.callback.invoke();
    }

  }

  public TabClickListener(RadioButton button, Tab tab) {
    this.button = button;
    this.tab = tab;
  }
}
