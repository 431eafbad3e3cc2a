/*
 * Reduces the live student list to one attention figure. It may first narrow the list to the
 * positions named by the repository's pendingIds, then drops students with no focus value, and
 * turns the remaining values into an int. The filter list is read from the repository on every
 * apply call, so a change to it shows up in the next result.
 */
package app.liveclass.domain;

import androidx.arch.core.util.Function;

import app.teaching.model.LiveStudentData;

import b1.o.e_2;
import b1.t.c.j;

import java.util.ArrayList;
import java.util.List;

import y0.o.a.i;

public final class AverageAttentionMapper<I, O> implements Function<List<LiveStudentData>, Integer> {
  public final LiveClassRepository filter;

  @Override public final Integer apply(List<LiveStudentData> list) {
      List<LiveStudentData> students = list;
      j.d(students, "it");
      LiveClassRepository liveClassRepository = this.filter;
      j.e(students, "$this$calculateCurrentAverageAttention");
      List<Integer> filteredIndexList = liveClassRepository.pendingIds;
      j.e(filteredIndexList, "filteredIndexList");
      // Keep only the students whose position is in the filter list, when one is set
      if (!filteredIndexList.isEmpty()) {
        ArrayList selected = new ArrayList();
        int index = 0;
        for (Object student : students) {
          int next = index + 1;
          // The counter only goes negative if it wraps past Integer.MAX_VALUE; this branch never
          // returns normally.
          if (index < 0) {
            e_2.G();
            throw null;
          }
          LiveStudentData liveStudentData = (LiveStudentData) student;
          // Matches by position, not by student: with pendingIds [0, 2] and four students, the
          // first and third are kept; duplicate or out-of-range positions add nothing.
          if (filteredIndexList.contains(index)) {
            selected.add(student);
          }
          index = next;
        }
        students = selected;
      }
      ArrayList withFocus = new ArrayList();
      for (Object student : students) {
        if (((LiveStudentData) student).focusValue != null) {
          withFocus.add(student);
        }
      }
      // Stays 0 when no remaining student has a focus value, which includes an empty list or a
      // filter that matches nobody.
      int average = 0;
      if (!withFocus.isEmpty()) {
        ArrayList<Integer> focusValues = new ArrayList<>(i.y(withFocus, 10));
        for (Object student : withFocus) {
          Integer focusValue = ((LiveStudentData) student).focusValue;
          focusValues.add(focusValue != null ? focusValue.intValue() : 0);
        }
        average = i.J0(e_2.d(focusValues));
      }
      return average;
    }

    public AverageAttentionMapper(LiveClassRepository liveClassRepository) {
      this.filter = liveClassRepository;
    }
  }
