/*
 * Routes a click on a ConfirmDialog control to that dialog by action code. Codes 0 and 1 dismiss
 * the dialog and then run onPositive or onNegative, and code 2 cancels it and runs onClose.
 */
package app.image.view;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener
{
    public final int action;
    public final Object target;

    public ButtonClickListener(int action,  Object target)
    {
        this.action = action;
        this.target = target;
    }
    
    @Override
    public final void onClick(View it)
    { 
        switch (action)
        {
            case 0:
                ((ConfirmDialog)target).dismiss();
                ((ConfirmDialog)target).onPositive.a();
                break;
            case 1:
                ((ConfirmDialog)target).dismiss();
                ((ConfirmDialog)target).onNegative.a();
                break;
            case 2:
                ((ConfirmDialog)target).cancel();
                ((ConfirmDialog)target).onClose.a();
                break;
            // Any other code throws a NullPointerException through throw null, and a target that
            // is not a ConfirmDialog fails its cast.
            default:
                throw null;
        }
    }
}
