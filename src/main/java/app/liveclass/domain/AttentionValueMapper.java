/*
 * Turns a list of live student data into the list of their focus values, one per student in the
 * same order.
 */
package app.liveclass.domain;

import androidx.arch.core.util.Function;

import app.teaching.model.LiveStudentData;

import b1.t.c.j;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import y0.o.a.i;

public final class AttentionValueMapper<I, O> implements Function<List<LiveStudentData>, List<Integer>> {

    @Override public final List<Integer> apply(List<LiveStudentData> list) {
      List<LiveStudentData> students = list;
      j.d(students, "it");
      // Sized to the input; null focus values are kept, so the result lines up with the students
      // by position and is never shorter.
      ArrayList values = new ArrayList(i.y(students, 10));
      Iterator iterator = students.iterator();
      while (iterator.hasNext()) {
        values.add(((LiveStudentData) iterator.next()).focusValue);
      }
      return values;
    }

  }
