/*
 * Lists students as checkboxes for filtering and keeps each checked state in a mutable Student.
 * Binding sets a checkbox's text and state from its Student and installs a FilterCheckedListener,
 * which writes user changes back to the same Student. The list therefore holds the selection, not
 * the views. The students list starts empty and is public and reassignable.
 */
package app.liveclass.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import tech.velvivan.jalrivia.full.R;

public final class StudentFilterAdapter extends RecyclerView.Adapter {
    public final LayoutInflater inflater;
    public List<Student> students;

    public static final class FilterViewHolder extends RecyclerView.ViewHolder {
        public FilterViewHolder(final View view) {
            super(view);
        }
    }

    public static final class Student {
        public boolean isChecked;
        public final String name;

        public Student(final String name, final boolean isChecked, final int n) {
            // Bit 2 of the mask means isChecked was left at its default (false)
            boolean checked = isChecked;
            // Any mask with this bit set forces false, whatever was passed: n = 2 or 3 gives
            // false, while n = 0 or 1 keeps isChecked.
            if ((n & 0x2) != 0x0) {
                checked = false;
            }
            this.name = name;
            this.isChecked = checked;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof Student) {
                    final Student student = (Student) o;
                    // Two Students are equal when their names match, with null matching null, and
                    // their checked states match.
                    if (Intrinsics.areEqual(this.name, student.name) && this.isChecked == student.isChecked) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int n = 0;
            final String name = this.name;
            int hashCode;
            if (name != null) {
                hashCode = name.hashCode();
            } else {
                hashCode = 0;
            }
            // For example, a checked student hashes to name.hashCode() * 31 + 1 and an unchecked
            // one to name.hashCode() * 31. Because isChecked is mutable, a Student's hash changes
            // whenever it is toggled.
            final int n2 = hashCode * 31;
            if (this.isChecked) {
                n = 1;
            }
            return n2 + n;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("Student(name=");
            sb.append(this.name);
            sb.append(", isChecked=");
            sb.append(this.isChecked);
            sb.append(")");
            return sb.toString();
        }
    }

    public StudentFilterAdapter(final Context context) {
        super();
        this.inflater = LayoutInflater.from(context);
        this.students = new ArrayList<Student>();
    }

    @Override
    public int getItemCount() {
        return this.students.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        final FilterViewHolder filterViewHolder = (FilterViewHolder) holder;
        final View view = filterViewHolder.itemView;
        final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_student);
        checkBox.setText(this.students.get(index).name);
        // The old listener is cleared first so that setChecked does not fire the listener left
        // from this holder's previous binding. That listener would write this state into another
        // position's Student.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(this.students.get(index).isChecked);
        checkBox.setOnCheckedChangeListener(new FilterCheckedListener(this, index));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int n) {
        final View inflate = this.inflater.inflate(R.layout.liveclass_layout_filter_students_item, viewGroup, false);
        return new FilterViewHolder(inflate);
    }
}
