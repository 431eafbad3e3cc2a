/*
 * Each constant holds three Android string resource ids by level; RELAX stores its
 * report_high_relax id first and low last, while FOCUS stores low first and high last.
 */
package app.report.model;

import tech.velvivan.jalrivia.full.R;

public enum NeuralType {
    RELAX(R.string.report_high_relax, R.string.report_medium_relax, R.string.report_low_relax),
    FOCUS(R.string.report_low_focus, R.string.report_medium_focus, R.string.report_high_focus);
    
    public final int firstLevelRes;
    public final int secondLevelRes;
    public final int thirdLevelRes;

    NeuralType(int firstLevelRes, int secondLevelRes, int thirdLevelRes) {
        this.firstLevelRes = firstLevelRes;
        this.secondLevelRes = secondLevelRes;
        this.thirdLevelRes = thirdLevelRes;
    }
}
