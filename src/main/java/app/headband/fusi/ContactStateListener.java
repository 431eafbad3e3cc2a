/*
 * Maps native contact codes onto ContactState, stores the value on the Headband and logs it. When
 * a listener exists, it forwards the value through CallbackDispatcher.
 */
package app.headband.fusi;

import android.util.Log;

public class ContactStateListener implements ContactStateCallback {
    public final Headband headband;

    @Override
    public void invoke(String key, int contactState) {
        // The code is an ordinal lookup, so code 2 gives CHECKING_CONTACT_STATE; any code outside
        // 0..2 throws ArrayIndexOutOfBoundsException.
        headband.contactState = ContactState.values()[contactState];
        Log.i("Focus1",
                "OnContactStateCallback=" + headband.contactState.name());
        if (headband.listener != null) {
            CallbackDispatcher.dispatch(new Runnable() {
                @Override
                public void run() {
                    headband.listener.onContactStateChanged(headband.contactState);
                }
            });
        }
    }

    public ContactStateListener(Headband headband) {
        this.headband = headband;
    }
}
