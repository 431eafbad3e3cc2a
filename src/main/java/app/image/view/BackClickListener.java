/*
 * Forwards a click to the context's back handling when that context is an Activity; for any other
 * context the click does nothing.
 */
package app.image.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class BackClickListener implements View.OnClickListener
{
    public final Context context;

    public BackClickListener(Context context)
    {
        this.context = context;
    }

    @Override
    public final void onClick(View it)
    {
        if (context instanceof Activity)
        {
            ((Activity) context).onBackPressed();
        }        
    }
}
