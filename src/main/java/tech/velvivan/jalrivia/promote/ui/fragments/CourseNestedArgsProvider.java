/*
 * Supplies the argument Bundle of the fragment it was built with, for CourseNestedFragment's
 * navArgs$delegate. a() reads getArguments() on each call and returns it when present. When the
 * fragment has no arguments, it throws IllegalStateException naming the fragment rather than
 * returning null.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b1.t.b.a;
import b1.t.c.k;

public final class CourseNestedArgsProvider extends k implements a {
         public final Fragment fragment;
        public CourseNestedArgsProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
                     }

        @Override
            public Object a() {
                    Bundle arguments = fragment.getArguments();
                    if (arguments != null) {
                    return arguments;
                    }
                    StringBuilder sb = new StringBuilder();
                    sb.append("Fragment ");
                     sb.append(fragment);
                     sb.append(" has null arguments");
                     throw new IllegalStateException(sb.toString());
                }
}
