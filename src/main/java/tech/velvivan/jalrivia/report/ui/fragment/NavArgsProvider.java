/*
 * Returns a fragment's arguments Bundle each time a() is called, serving as the argument source
 * for CourseEvaluationReportFragment's navArgs field.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b1.t.b.a;
import b1.t.c.k;

public final class NavArgsProvider extends k implements a {
    public final Fragment fragment;

    @Override
    public Object a() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        // Without arguments this throws IllegalStateException instead of returning a null Bundle,
        // so the course fragment cannot read its serial number or student id.
        throw new IllegalStateException(y0.c.a.a.a.t(y0.c.a.a.a.A("Fragment "), this.fragment, " has null arguments"));
    }

    public NavArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
