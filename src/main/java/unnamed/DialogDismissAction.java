/*
 * Closes the held ConfirmDialog when a() runs and returns b1.m.a. Variants 0, 1 and 2 all end in
 * the same dismiss call.
 */
package unnamed;

import app.image.view.ConfirmDialog;

public final class DialogDismissAction extends b1.t.c.k implements b1.t.b.a {

    public DialogDismissAction(int variant, Object dialog) {
        super(0);
        this.variant = variant;
        this.dialog = dialog;
    }

    public final int variant;
    public final Object dialog;

    @Override
    public final Object a() {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    ((ConfirmDialog) this.dialog).dismiss();
                    return b1.m.a;
                }
                // Variants above 2 throw NullPointerException and leave the dialog open.
                throw null;
            }
        }
        ((ConfirmDialog) this.dialog).dismiss();
        return b1.m.a;
    }
}
