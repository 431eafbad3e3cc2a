/*
 * Turns a day tapped on one calendar page into the start or end of a range kept on
 * CalendarAdapter. Page 0 stores the start of that day and notifies at once. Page 1 stores the end
 * of that day only when it is not before the stored start, then passes both bounds on; otherwise
 * it shows a warning toast and stores nothing.
 */
package app.focusdata.ui;

import android.content.Context;
import android.widget.CalendarView;

import app.base.ViewUtils;

import b1.t.c.Intrinsics;

import tech.velvivan.jalrivia.full.R;

public final class CalendarDateListener implements CalendarView.OnDateChangeListener {
    public final CalendarView calendarView;
    public final CalendarAdapter adapter;
    public final int position;

    @Override
    public final void onSelectedDayChange(CalendarView view, int year, int month, int dayOfMonth) {
        Intrinsics.e(view, "view");
        if(position == 0) {
            // Start of day, 00:00:00; month is zero-based, as CalendarView reports it. This
            // six-field set leaves the millisecond field as it was.
            CalendarAdapter.getCalendar(adapter).set(year, month, dayOfMonth, 0, 0, 0);
            adapter.startDateMillis = CalendarAdapter.getCalendar(adapter).getTimeInMillis();
            adapter.onStartDateChecked.a();
        } else if (position == 1) {
            // End of day, 23:59:59, so a range that starts and ends on the same day passes the
            // check below, since that day's 00:00:00 start is smaller.
            CalendarAdapter.getCalendar(adapter).set(year, month, dayOfMonth, 23, 59, 59);
            // startDateMillis starts at 0, so before any start pick every end day passes this
            // check.
            if(CalendarAdapter.getCalendar(adapter).getTimeInMillis() >= adapter.startDateMillis) {
                adapter.endDateMillis = CalendarAdapter.getCalendar(adapter).getTimeInMillis();
                adapter.onEndDateChecked.g(adapter.startDateMillis, adapter.endDateMillis);
            } else {
                Context context = calendarView.getContext();
                Intrinsics.d(context, "context");
                Context appContext = context.getApplicationContext();
                Intrinsics.d(appContext, "context.applicationContext");
                // A rejected end day is not stored, so endDateMillis keeps its previous value and
                // onEndDateChecked is not called.
                ViewUtils.showToast(appContext, R.string.focusdata_warning_invalid_time_mill, false, 2);
            }
        }
    }

    public CalendarDateListener(CalendarView calendarView, CalendarAdapter adapter, int position) {
        this.calendarView = calendarView;
        this.adapter = adapter;
        this.position = position;
    }
}
