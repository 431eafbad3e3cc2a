/*
 * Returns the fragment's arguments Bundle when a() runs. If the fragment has no arguments, it
 * throws IllegalStateException naming the fragment, so a fragment reached without arguments fails
 * when its args are first read.
 */
package tech.velvivan.jalrivia.report.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b1.t.b.a;
import b1.t.c.k;

public final class ChartReportArgsLazy extends k implements a {
    @Override public Object a() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }

    public ChartReportArgsLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
