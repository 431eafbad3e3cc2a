/*
 * Compares two LiveStudentData by focusValue, passing the values to y0.o.a.i.z second before
 * first; that swap is what gives the descending order.
 */
package app.liveclass.viewmodels;

import app.teaching.model.LiveStudentData;

import java.util.Comparator;

/** Orders students by focus value, highest first. */
public final class DescendingByCount<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        Integer secondValue = ((LiveStudentData) second).focusValue;
        Integer firstValue = ((LiveStudentData) first).focusValue;
        return y0.o.a.i.z(secondValue, firstValue);
    }
}
