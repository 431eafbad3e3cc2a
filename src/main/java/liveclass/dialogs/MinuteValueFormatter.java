/*
 * Axis label formatter that labels only whole minutes.
 */
package liveclass.dialogs;

import app.base.ViewUtils;

public final class MinuteValueFormatter extends y0.i.b.a.e.d {

    @Override
    public String a(float value, y0.i.b.a.c.a axis) {
        // seconds represented by this axis value
        float seconds = value * ViewUtils.getIntervalMillis() / 1000L;
        // With a 1000 ms interval, value 120 gives 120 seconds and label "2"; 90 or 0 give "".
        if (seconds != 0.0F) {
            float minute = 60;
            if (seconds % minute == 0.0F) {
                return String.valueOf((int) (seconds / minute));
            }
        }
        return "";
    }
}
