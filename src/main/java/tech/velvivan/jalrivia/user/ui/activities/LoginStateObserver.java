/*
 * Applies one Boolean LiveData value from AccountLoginViewModel to LoginActivity's views, with
 * type choosing the effect. Type 0 enables btn_login, 1 shows or dismisses loading, 2 shows or
 * hides the organization register link, and 3 switches the login mode. LoginActivity registers one
 * instance per type in onCreate, observing loginEnabled, sendCodeEnabled, submitEnabled and
 * savedAccountsVisible respectively.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import b1.t.c.j;

import app.ui.edittext.EditTextHintHelper;

import tech.velvivan.jalrivia.full.R;

import x0.n.f0;

public final class LoginStateObserver<T> implements f0 {
    public final int type;
    public final Object owner;

    @Override // x0.n.f0
    public final void a(Object obj) {
        int i = this.type;
        if (i == 0) {
            Boolean bool = (Boolean) obj;
            AppCompatButton AppCompatButton = (AppCompatButton) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.btn_login);
            j.d(AppCompatButton, "btn_login");
            j.d(bool, "it");
            AppCompatButton.setEnabled(bool.booleanValue());
        } else if (i == 1) {
            Boolean bool2 = (Boolean) obj;
            j.d(bool2, "isLoading");
            if (bool2.booleanValue()) {
                LoginActivity loginActivity = (LoginActivity) this.owner;
                int defaultFlag = LoginActivity.defaultFlag;
                loginActivity.showLoading();
            } else {
                LoginActivity loginActivity2 = (LoginActivity) this.owner;
                int defaultFlag2 = LoginActivity.defaultFlag;
                loginActivity2.dismissLoading();
            }
        } else if (i == 2) {
            Boolean bool3 = (Boolean) obj;
            AppCompatTextView tv_organization_register = (AppCompatTextView) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.tv_organization_register);
            j.d(tv_organization_register, "tv_organization_register");
            j.d(bool3, "it");
            // Visibility 8 is View.GONE and 0 is View.VISIBLE, so false removes the link from the
            // layout instead of leaving an empty space.
            tv_organization_register.setVisibility(!bool3.booleanValue() ? 8 : 0);
        } else if (i == 3) {
            Boolean bool4 = (Boolean) obj;
            Group Group = (Group) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.group_teacher);
            j.d(Group, "group_teacher");
            j.d(bool4, "it");
            // The same GONE/VISIBLE mapping applies to group_teacher, which shows only in the true
            // mode.
            Group.setVisibility(!bool4.booleanValue() ? 8 : 0);
            ((EditTextHintHelper) ((LoginActivity) this.owner).accountField$delegate.getValue()).restoreHint();
            // Input type 1 is InputType.TYPE_CLASS_TEXT for username mode. The true branch changes
            // it to 3, InputType.TYPE_CLASS_PHONE, which suits the mobile-number hint set there.
            int i2 = 1;
            EditText editText;
            if (bool4.booleanValue()) {
                ((EditText) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.edit_account)).setHint(R.string.user_input_hint_mobile);
                editText = (EditText) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.edit_account);
                j.d(editText, "edit_account");
                i2 = 3;
            } else {
                ((EditText) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.edit_account)).setHint(R.string.user_input_hint_username);
                editText = (EditText) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.edit_account);
                j.d(editText, "edit_account");
            }
            editText.setInputType(i2);
        } else {
            // Types outside 0 to 3 end in throw null, a NullPointerException.
            throw null;
        }
    }

    public LoginStateObserver(int i, Object obj) {
        this.type = i;
        this.owner = obj;
    }
}
