/*
 * Refreshes the live-class screen whenever the observed student list changes. It shows the total
 * student count and the number of connected students, then hands the same list to the activity's
 * StudentCardAdapter and rebinds every card.
 */
package app.liveclass.service.stop;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.teaching.model.LiveStudentData;
import app.liveclass.adapter.StudentCardAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.liveclass.ui.activities.LiveClassActivity;

public final class StudentListObserver<T> implements Observer {
    public final LiveClassActivity activity;

    public StudentListObserver(LiveClassActivity liveClassActivity) {
        this.activity = liveClassActivity;
    }

    @Override
    public final void onChanged(Object t) {
        // The value must be a non-null list of LiveStudentData. A null value fails at size(), and
        // any other element type fails at the cast in the filter loop.
        List list = (List) t;
        TextView textView = (AppCompatTextView) this.activity.findCachedView(R.id.text_students_count);
        textView.setText(String.valueOf(list.size()));
        TextView textView2 = (AppCompatTextView) this.activity.findCachedView(R.id.text_headbands_count);
        ArrayList arrayList = new ArrayList();
        Iterator iterator = list.iterator();
        while (iterator.hasNext()) {
            Object next = iterator.next();
            // For example, five students with three connected show 5 and 3.
            if (((LiveStudentData) next).connected) {
                arrayList.add(next);
            }
        }
        textView2.setText(String.valueOf(arrayList.size()));
        StudentCardAdapter studentAdapter = this.activity.studentAdapter;
        // The list is assigned before notifyDataSetChanged so that the rebind reads the new data.
        studentAdapter.students = list;
        RecyclerView.Adapter studentAdapter2 = this.activity.studentAdapter;
        studentAdapter2.notifyDataSetChanged();
    }
}
