/*
 * Returns a new Calendar set to the current time in the default time zone and locale each time a()
 * is called. INSTANCE is the single object handed to CalendarAdapter.
 */
package app.focusdata.ui;

import java.util.Calendar;

import b1.t.b.Function0;
import b1.t.c.Lambda;

public final class CalendarProvider extends Lambda implements Function0 {
    public static final CalendarProvider INSTANCE;

    public CalendarProvider() {
        super(0);
    }

    @Override
    public Object a() {
        return Calendar.getInstance();
    }

    static {
        INSTANCE = new CalendarProvider();
    }
}
