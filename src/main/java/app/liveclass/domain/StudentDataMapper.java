/*
 * Converts each live student into a StudentData, using the student's position in the list as its
 * id.
 */
package app.liveclass.domain;

import androidx.arch.core.util.Function;

import app.data.model.StudentData;
import app.teaching.model.LiveStudentData;

import b1.o.e_2;
import b1.t.c.j;

import java.util.ArrayList;
import java.util.List;

import y0.o.a.i;

public final class StudentDataMapper<I, O> implements Function<List<LiveStudentData>, List<StudentData>> {

    @Override public final List<StudentData> apply(List<LiveStudentData> list) {
      List<LiveStudentData> students = list;
      j.d(students, "it");
      ArrayList result = new ArrayList(i.y(students, 10));
      int index = 0;
      for (Object student : students) {
        int next = index + 1;
        if (index < 0) {
          e_2.G();
          throw null;
        }
        LiveStudentData liveStudentData = (LiveStudentData) student;
        j.e(liveStudentData, "$this$toStudentData");
        // The id is the position as a string, so three students get "0", "1" and "2", the same
        // positions AverageAttentionMapper matches against its filter list. The contacted flag is
        // passed negated.
        result.add(new StudentData(liveStudentData.name, String.valueOf(index), liveStudentData.connected, liveStudentData.isLowPower, !liveStudentData.contacted, liveStudentData.focusValue));
        index = next;
      }
      return result;
    }
  }
