/*
 * Forwards an Integer message id to the hint helper of one login field, chosen by type: 0 targets
 * the account field and 1 the password field. LoginActivity binds type 0 to the view model's
 * timerSubject and type 1 to resultSubject, so each stream's ids appear under the matching field.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import b1.t.c.k;

import app.ui.edittext.EditTextHintHelper;

public final class HintStateHandler extends k implements l {
    public final int type;
    public final Object owner;

    @Override
    public final Object j(Object obj) {
        int i = this.type;
        if (i == 0) {
            Integer num = (Integer) obj;
            // Reading the Lazy builds the helper through InputFieldProvider on first use.
            EditTextHintHelper editTextHintHelper = (EditTextHintHelper) ((LoginActivity) this.owner).accountField$delegate.getValue();
            j.d(num, "it");
            editTextHintHelper.showHint(num.intValue());
        } else if (i == 1) {
            Integer num2 = (Integer) obj;
            EditTextHintHelper editTextHintHelper2 = (EditTextHintHelper) ((LoginActivity) this.owner).passwordField$delegate.getValue();
            j.d(num2, "it");
            editTextHintHelper2.showHint(num2.intValue());
        } else {
            throw null;
        }
        return m.a;
    }

    public HintStateHandler(int i, Object obj) {
        super(1);
        this.type = i;
        this.owner = obj;
    }
}
