/*
 * Preferences helper bound to the name focus_course_evaluation; PreferencesFactory builds it from
 * a Context.
 */
package app.evaluation.di;

import android.content.Context;

import app.storage.prefs.PrefsHelper;

import b1.t.c.j;

public final class EvaluationPreferences extends PrefsHelper {
    public EvaluationPreferences(Context context) {
        super(context, "focus_course_evaluation");
        j.e(context, "context");
    }
}
