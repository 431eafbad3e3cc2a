/*
 * Observer that PreferenceFragment registers on its view model's avatar and name data, with kind
 * choosing the target. Kind 1 sets the value as the text of text_username. Kind 0 takes the value
 * as an avatar string. When f_2.b returns false, it builds an image request from the owning
 * fragment, sets the string and options that use the current drawable, and delivers the image into
 * img_avatar through GlideViewTarget; otherwise it passes img_avatar to v.x.v_2.a.
 */
package tech.velvivan.jalrivia.preference.ui.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import tech.velvivan.base.image.GlideViewTarget;
import tech.velvivan.jalrivia.preference.R;

import v.o.v_2;

import w.e.a.c;
import w.e.a.t.e;

import y.t.f_2;

// kind 0 observes the avatar URL, kind 1 observes the user name
public final class LiveDataObserver<T> implements v_2 {
  public final int kind;
  public final Object owner;

  @Override
  public final void a(Object value) {
    int kind = this.kind;
    if (kind != 0) {
      if (kind != 1) {
        // Any kind other than 0 or 1 throws a NullPointerException.
        throw null;
      }
      String name = (String) value;
      TextView view = (AppCompatTextView) ((PreferenceFragment) owner).findCachedViewById(R.id.text_username);
      view.setText(name);
      return;
    }
    String avatar = (String) value;
    if (!f_2.b(avatar)) {
      w.e.a.k request = c.a((PreferenceFragment) owner).f();
      // load the avatar URL
      request.l = avatar;
      request.r = true;
      e options = new e().b();
      ImageView view = (ImageView) ((PreferenceFragment) owner).findCachedViewById(R.id.img_avatar);
      // keep the current image as placeholder
      request.a(options.a(view.getDrawable()));
      ImageView targetView = (ImageView) ((PreferenceFragment) owner).findCachedViewById(R.id.img_avatar);
      GlideViewTarget target = new GlideViewTarget(targetView);
      request.a(target, null, request.a());
    } else {
      ImageView view = (ImageView) ((PreferenceFragment) owner).findCachedViewById(R.id.img_avatar);
      v.x.v_2.a(view);
    }
  }

  public LiveDataObserver(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }
}
