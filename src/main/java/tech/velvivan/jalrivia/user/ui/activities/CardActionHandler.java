/*
 * Runs one of four login-screen actions on the LoginActivity held as owner, picked by the type
 * code given at construction. Types 0 and 1 write false or true into the view model's
 * savedAccountsVisible flag, which LoginStateObserver type 3 turns into a mode switch. Types 2 and
 * 3 move the login card up or back to rest. a() is the single entry point and returns m.a for each
 * handled type.
 */
package tech.velvivan.jalrivia.user.ui.activities;

import b1.m;
import b1.t.b.a;
import b1.t.c.j;
import b1.t.c.k;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.user.ui.widgets.LoginCardView;

public final class CardActionHandler extends k implements a {
    public final int type;
    public final Object owner;

    public CardActionHandler(int i, Object obj) {
        super(0);
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final Object a() {
        // Any type outside 0 to 3 reaches throw null, which raises a NullPointerException.
        int i = this.type;
        if (i == 0) {
            ((LoginActivity) this.owner).getViewModel().savedAccountsVisible.setValue(Boolean.FALSE);
        } else if (i == 1) {
            ((LoginActivity) this.owner).getViewModel().savedAccountsVisible.setValue(Boolean.TRUE);
        } else if (i == 2) {
            LoginCardView LoginCardView = (LoginCardView) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.view_login_card);
            j.d(LoginCardView, "view_login_card");
            // A negative translationY lifts the card by the dpToPx result for 150; type 3 undoes
            // this by setting 0.
            LoginCardView.setTranslationY(-ViewUtils.dpToPx((LoginActivity) this.owner, 150.0f));
        } else if (i == 3) {
            LoginCardView LoginCardView2 = (LoginCardView) ((LoginActivity) this.owner)._$_findCachedViewById(R.id.view_login_card);
            j.d(LoginCardView2, "view_login_card");
            LoginCardView2.setTranslationY(0.0f);
        } else {
            throw null;
        }
        return m.a;
    }
}
