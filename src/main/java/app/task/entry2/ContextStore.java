/*
 * PrefsHelper built from a Context alone, with null passed as the second constructor argument.
 */
package app.task.entry2;

import android.content.Context;

import app.storage.prefs.PrefsHelper;

import b1.t.c.j;

public final class ContextStore
  extends PrefsHelper {
  public ContextStore(Context context) {
    super(context, null);
    j.e(context, "context");
  }
}
