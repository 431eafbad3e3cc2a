/*
 * Builds the EditTextHintHelper for one login field, pairing the field with the TextView under it
 * that shows tips. Type 0 pairs edit_account with text_account_tip, and type 1 pairs edit_password
 * with text_password_tip. LoginActivity wraps each in a Lazy, so a() runs when the helper is first
 * read, which must come after setContentView so the views exist.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import android.widget.EditText;
import android.widget.TextView;

import b1.t.b.a;
import b1.t.c.j;
import b1.t.c.k;

import app.ui.edittext.EditTextHintHelper;

import tech.velvivan.jalrivia.full.R;

public final class InputFieldProvider extends k implements a {
    public final int type;
    public final Object owner;

    @Override
    public final Object a() {
        int i = this.type;
        if (i == 0) {
            EditText edit_account = (EditText) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.edit_account);
            j.d(edit_account, "edit_account");
            TextView text_account_tip = (TextView) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.text_account_tip);
            j.d(text_account_tip, "text_account_tip");
            return new EditTextHintHelper(edit_account, text_account_tip);
        } else if (i == 1) {
            EditText edit_password = (EditText) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.edit_password);
            j.d(edit_password, "edit_password");
            TextView text_password_tip = (TextView) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.text_password_tip);
            j.d(text_password_tip, "text_password_tip");
            return new EditTextHintHelper(edit_password, text_password_tip);
        } else {
            throw null;
        }
    }

    public InputFieldProvider(int i, Object obj) {
        super(0);
        this.type = i;
        this.owner = obj;
    }
}
