/*
 * Returns this fragment's arguments Bundle for RadarReportFragment's args delegate. It throws
 * IllegalStateException when the fragment has no arguments.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b1.t.b.a;
import b1.t.c.k;

public final class RadarReportFragmentArgsProvider extends k implements a
{
    public final Fragment fragment;

    @Override
    public final Object a() {
        // The exception message is assembled from "Fragment ", the fragment and " has null
        // arguments", so the log names the fragment without arguments.
        Bundle arguments = this.fragment.getArguments();
        if(arguments == null) {
            throw new IllegalStateException(y0.c.a.a.a.t(y0.c.a.a.a.A("Fragment "), this.fragment, " has null arguments"));
        } else {
            return arguments;
        }
    }

    public RadarReportFragmentArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
