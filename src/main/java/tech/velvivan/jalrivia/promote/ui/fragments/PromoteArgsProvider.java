/*
 * Returns the argument Bundle of the wrapped fragment for PromoteCourseFragment's navArgs, from
 * which getExtrasGroupCategory() is read. The arguments are read on each a() call. A fragment
 * without arguments makes a() throw IllegalStateException naming the fragment.
 */
package tech.velvivan.jalrivia.promote.ui.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import b1.t.b.a;
import b1.t.c.k;

public  final class PromoteArgsProvider extends k implements a {
    public final Fragment fragment;

    public   PromoteArgsProvider(Fragment  fragment) {
        super(0);
        this.fragment=fragment;
    }

    @Override
    public Object a(){
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        StringBuilder sb = new StringBuilder();
        sb.append("Fragment ");
        sb.append(this.fragment);
        sb.append(" has null arguments");
        throw new IllegalStateException(sb.toString());
    }



}
