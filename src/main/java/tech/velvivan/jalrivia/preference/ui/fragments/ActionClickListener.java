/*
 * Click handler shared by two views of PreferenceFragment, with the int action choosing the
 * behaviour. Action 0 resolves the "/user/profile" route and starts its destination for a result
 * with code 2727. Action 1 starts LogoutCoroutine, navigates to "/user/login" and calls
 * finishAffinity on the activity that F0 returns.
 */
package tech.velvivan.jalrivia.preference.ui.fragments;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;

import v.l.d.d;
import v.o.o;
import v.x.v_2;

// action 0 opens the profile screen, action 1 logs out
public final class ActionClickListener implements View.OnClickListener {
  public final int action;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    int action = this.action;
    if (action != 0) {
      if (action != 1) {
        // Any action other than 0 or 1 throws a NullPointerException.
        throw null;
      }
      v_2.a(o.a((PreferenceFragment) owner), null, null, new LogoutCoroutine(null), 3, null);
      w.b.a.a.d.a.a().a("/user/login").navigation();
      ((PreferenceFragment) owner).F0().finishAffinity();
      return;
    }
    Postcard postcard = w.b.a.a.d.a.a().a("/user/profile");
    v_2.a(postcard);
    Fragment fragment = (PreferenceFragment) owner;
    d activity = fragment.F0();
    Class destination = postcard.getDestination();
    fragment.startActivityForResult(new Intent(activity, destination), 2727);
  }

  public ActionClickListener(int action, Object owner) {
    this.action = action;
    this.owner = owner;
  }
}
