/*
 * Makes a radio button's text bold while it is checked and normal otherwise.
 */
package course.ui.learning.questionlist;

import android.graphics.Typeface;
import android.widget.CompoundButton;
import android.widget.RadioButton;

public final class CheckedTypefaceListener implements CompoundButton.OnCheckedChangeListener {

    public final RadioButton button;

    public CheckedTypefaceListener(RadioButton button) {
        this.button = button;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
        this.button.setTypeface(Typeface.defaultFromStyle(isChecked ? 1 : 0));
    }

}
