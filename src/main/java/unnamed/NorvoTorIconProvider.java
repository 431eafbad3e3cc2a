/*
 * Returns a status drawable from the held BaseNorvoTor's resources, chosen by variant. Variant 0
 * gives base_ic_bluetooth_unable, 1 gives base_ic_warning and 2 gives base_ic_low_battery.
 */
package unnamed;

import tech.velvivan.base.widget.norvotor.BaseNorvoTor;
import tech.velvivan.jalrivia.full.R;

/**
 * Supplies the status icon drawn on the focus ball, selected by variant.
 */
public final class NorvoTorIconProvider extends b1.t.c.k implements b1.t.b.a {

    public NorvoTorIconProvider(int variant, Object norvoTor) {
        super(0);
        this.variant = variant;
        this.norvoTor = norvoTor;
    }

    public final int variant;
    public final Object norvoTor;

    @Override
    public final Object a() {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    // Passing null as the theme loads the drawable without theme attributes, and
                    // every call fetches it from resources again.
                    return ((BaseNorvoTor) this.norvoTor).getResources().getDrawable(R.drawable.base_ic_low_battery, null);
                }
                // Variants above 2 throw NullPointerException.
                throw null;
            }
            return ((BaseNorvoTor) this.norvoTor).getResources().getDrawable(R.drawable.base_ic_warning, null);
        }
        return ((BaseNorvoTor) this.norvoTor).getResources().getDrawable(R.drawable.base_ic_bluetooth_unable, null);
    }
}
