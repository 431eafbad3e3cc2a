/*
 * Watches Boolean values passed to a() and applies them to a LiveClassActivity. Variant 0 shows
 * the activity's loading indicator on true and dismisses it on false. Variant 1 enables or
 * disables the cached switch_led view to match the value.
 */
package unnamed;

import android.widget.Switch;

import app.base.BaseActivity;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity;

public final class LiveClassObserver<T> implements x0.n.f0 {
    public LiveClassObserver(int variant, Object activity) {
        this.variant = variant;
        this.activity = activity;
    }

    public final int variant;
    public final Object activity;

    @Override
    public final void a(Object value) {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                // Variants other than 0 and 1 throw NullPointerException.
                throw null;
            }
            Boolean enabled = (Boolean) value;
            Switch switchLed = (Switch) ((LiveClassActivity) this.activity).findCachedView(R.id.switch_led);
            b1.t.c.j.d(switchLed, "switch_led");
            b1.t.c.j.d(enabled, "it");
            switchLed.setEnabled(enabled.booleanValue());
            return;
        }
        // Each value replaces the last: true calls showLoading(), false calls dismissLoading().
        Boolean loading = (Boolean) value;
        b1.t.c.j.d(loading, "it");
        if (loading.booleanValue()) {
            BaseActivity baseActivity = (LiveClassActivity) this.activity;
            baseActivity.showLoading();
        } else {
            BaseActivity baseActivity = (LiveClassActivity) this.activity;
            baseActivity.dismissLoading();
        }
    }
}
