/*
 * Keeps a filter row's student in step with its checkbox: each check or uncheck writes the new
 * state into the Student at the position captured when StudentFilterAdapter bound the row.
 */
package app.liveclass.adapter;

import android.widget.CompoundButton;

public final class FilterCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final StudentFilterAdapter adapter;
    public final int position;

    public FilterCheckedListener(final StudentFilterAdapter studentFilterAdapter, final int n) {
        this.adapter = studentFilterAdapter;
        this.position = n;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean checked) {
        this.adapter.students.get(this.position).isChecked = checked;
    }
}
