/*
 * Labels for day, week and year periods. PeriodTabAdapter turns each entry's position into a tab,
 * so entry order sets tab order.
 */
package app.focusdata.ui;

import tech.velvivan.jalrivia.full.R;

public enum Period {
    DAY(R.string.focusdata_today),
    WEEK(R.string.focusdata_week),
    YEAR(R.string.focusdata_year);

    public final int stringRes;

    Period(int stringRes) {
        this.stringRes = stringRes;
    }
}
