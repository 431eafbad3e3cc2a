/*
 * Preferences helper bound to the fixed store name "focus_course_course" for the given Context.
 */
package app.course.mapping;

import android.content.Context;

import app.storage.prefs.PrefsHelper;

public final class JalriViaStorage extends PrefsHelper {
    public JalriViaStorage(Context context) {
        super(context, "focus_course_course");
        b1.t.c.j.e(context, "context");
    }
}
