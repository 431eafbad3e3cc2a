package app.classmanagement.editstudent;

import android.view.View;

// Turns the dropdown arrow back when the popup closes.
public final class ArrowResetCallback extends b1.t.c.k implements b1.t.b.a {
    public final View view;

    @Override
    public Object a() {
        // Undoes the 180 degree turn made when GradeDropdownClickListener opened the popup.
        view.animate().rotation(0.0F).start();
        return b1.m.a;
    }

    public ArrowResetCallback(View view) {
        super(0);
        this.view = view;
    }
}
