/*
 * Routes a click on a saved-account row to the listener of its SavedAccountAdapter: mode 0 reports
 * the User as selected, and mode 1 reports it as removed.
 */
package unnamed;

import android.view.View;

import app.data.model.User;
import app.citypicker.adapters.SavedAccountAdapter;

/**
 * Forwards the clicked account to the adapter's listener; {@code mode} picks the action.
 */
public final class ItemActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object item;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        int currentMode = this.mode;
        // Other modes throw NullPointerException.
        switch (currentMode) {
            case 0: {
                ((SavedAccountAdapter) this.owner).listener.onAccountSelected((User) this.item);
                return;
            }
            case 1: {
                ((SavedAccountAdapter) this.owner).listener.onAccountRemoved((User) this.item);
                return;
            }
        }
        throw null;
    }

    /**
     * The adapter's listener is read at click time, so replacing it later also changes what
     * existing rows call.
     */
    public ItemActionClickListener(int i, Object obj1, Object obj2, Object obj3) {
        this.mode = i;
        this.item = obj1;
        this.owner = obj2;
        this.payload = obj3;
    }
}
