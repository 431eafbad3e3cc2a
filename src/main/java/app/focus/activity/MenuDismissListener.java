/*
 * Dismiss handler for a dialog that, once the dialog closes, starts a version check for the main
 * activity.
 */
package app.focus.activity;

import android.content.DialogInterface;

import app.viewmodel.tasks.CheckNewVersion;

import tech.velvivan.jalrivia.ui.activity.MainActivity;

import y0.o.a.i;

public final class MenuDismissListener implements DialogInterface.OnDismissListener {

    public final MainActivity host;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        MainActivity mainActivity = host;
        // A new CheckNewVersion is passed to i.l0, together with a value obtained from the
        // activity's focus view model.
        i.l0(x0.h.b.f.F(mainActivity.getFocusViewModel()), null, null, new CheckNewVersion(null), 3, null);
    }

    public MenuDismissListener(MainActivity host) {
        this.host = host;
    }

}
