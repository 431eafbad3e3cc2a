/*
 * Restyles a radio button's text whenever its checked state changes, by passing the stored button
 * and its new state to the DataTabLayout.
 */
package app.image.view;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import tech.velvivan.base.widget.DataTabLayout;

public final class RadioCheckListener implements CompoundButton.OnCheckedChangeListener
{
    public final RadioButton radioButton;
    
    public final DataTabLayout layout;

    /**
     * The tab, index and flag arguments are not used.
     */
    public RadioCheckListener(RadioButton it, DataTabLayout layout, Tab tab, int index, boolean flag)
    {
        this.radioButton = it;
        this.layout = layout;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Uses the stored radioButton rather than buttonView, so it only ever styles the button
        // given at construction.
        layout.applyTextStyle(radioButton, isChecked);
    }
}
