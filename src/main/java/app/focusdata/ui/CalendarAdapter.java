/*
 * Shows a two-page date-range picker in a RecyclerView, with one page per DateBound entry, each
 * holding a CalendarView titled from the enum. Each bind caps the calendar at the current time,
 * moves it to the shared Calendar's time and attaches a CalendarDateListener for that page index.
 * That listener writes the chosen day into the one Calendar returned by getCalendar, stores
 * startDateMillis or endDateMillis here and fires onStartDateChecked or onEndDateChecked. The end
 * page is checked against whatever start is already stored, so the start page is meant to be
 * picked first.
 */
package app.focusdata.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import b1.Unit;
import b1.t.b.Function0;
import b1.t.b.Function2;
import b1.t.c.Intrinsics;

import java.util.Calendar;

import tech.velvivan.jalrivia.full.R;

public final class CalendarAdapter extends RecyclerView.Adapter {
    /**
     * Receives the start and end timestamps, in that order, once an end day no earlier than the
     * stored start is picked.
     */
    public final Function2<Long, Long, Unit> onEndDateChecked;
    public final Function0<Unit> onStartDateChecked;
    public final Context context;
    /** 时间戳 */
    public long startDateMillis;
    /** 时间戳 */
    public long endDateMillis;
    /**
     * Holds the Calendar shared by both pages; read through getCalendar.
     */
    public final Lazy calendar;

    /**
     * Order matters: onBindViewHolder picks an entry by values()[position], and position must stay
     * equal to each entry's ordinal because CalendarDateListener branches on the raw page index 0
     * or 1.
     */
    public enum DateBound {
        PAGE_START(R.string.focusdata_select_start_date, 0),
        PAGE_END(R.string.focusdata_select_end_date, 1);

        public final int titleRes;
        public final int position;

        DateBound(int titleRes, int position) {
            this.titleRes = titleRes;
            this.position = position;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final CalendarViewHolder holder = (CalendarViewHolder) viewHolder;

        View itemView = holder.itemView;
        Intrinsics.d(itemView, "holder.itemView");
        final CalendarView calendarView = itemView.findViewById(R.id.calendar_view);
        View itemView1 = holder.itemView;
        Intrinsics.d(itemView1, "holder.itemView");
        TextView titleView = itemView1.findViewById(R.id.tv_calendar_title);

        titleView.setText(DateBound.values()[position].titleRes);
        // Capping at the current time keeps days after today from being chosen on either page.
        calendarView.setMaxDate(System.currentTimeMillis());
        // Both pages open at the shared Calendar's time, so after a pick a rebound page shows the
        // last day chosen on either page.
        calendarView.setDate(getCalendar(this).getTimeInMillis());

        // Built on each bind with the raw adapter position, which the listener compares with 0 and
        // 1 directly.
        CalendarView.OnDateChangeListener listener = new CalendarDateListener(calendarView, this, position);
        calendarView.setOnDateChangeListener(listener);
    }

    @Override
    public int getItemCount() {
        // Always 2, one page per DateBound entry.
        return DateBound.values().length;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");

        LayoutInflater inflater = LayoutInflater.from(context);
        View itemView = inflater.inflate(R.layout.focusdata_item_calendar, parent, false);
        Intrinsics.d(itemView, "itemView");

        return new CalendarViewHolder(itemView);
    }

    public CalendarAdapter(Context context, Function0<Unit> onStartDateCheckedListener,
                           Function2<? super Long, ? super Long, Unit> onEndDateCheckedListener) {
        Intrinsics.e(context, "context");
        Intrinsics.e(onStartDateCheckedListener, "onStartDateCheckedListener");
        Intrinsics.e(onEndDateCheckedListener, "onEndDateCheckedListener");

        this.context = context;
        this.onStartDateChecked = onStartDateCheckedListener;
        this.onEndDateChecked = (Function2<Long, Long, Unit>) onEndDateCheckedListener;
        this.calendar = y0.o.a.i.n0(CalendarProvider.INSTANCE);
    }

    public static final class CalendarViewHolder extends RecyclerView.ViewHolder {
        public CalendarViewHolder(View itemView) {
            super(itemView);
            Intrinsics.e(itemView, "itemView");
        }
    }

    /**
     * kotlin.Lazy.getValue returns the same instance on every call after the first, so both pages
     * and every listener read and write one Calendar.
     */
    public static final Calendar getCalendar(CalendarAdapter adapter) {
        return (Calendar) adapter.calendar.getValue();
    }
}
