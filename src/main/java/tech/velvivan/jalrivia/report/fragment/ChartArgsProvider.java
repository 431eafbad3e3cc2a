/*
 * Supplies the argument Bundle of the fragment it wraps: invoke() returns the Bundle from the
 * fragment's n(), and ChartReportFragment hands an instance to its args delegate. Null is never
 * returned; the message names the fragment through its toString().
 */
package tech.velvivan.jalrivia.report.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import y.o.b.a;
import y.o.c.j;

public final class ChartArgsProvider extends j implements a {
    public final Fragment fragment;

    @Override
    public Object invoke() {
        Bundle arguments = this.fragment.n();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder message = w.c.a.a.a.a("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }

    public ChartArgsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
