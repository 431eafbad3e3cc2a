/*
 * Sorts each performance reading into a PerformanceLevel band and calls onLevelChanged only when
 * the band differs from the stored one. It also calls onLowPerformance for non-zero readings below
 * the medium threshold, at a throttled rate. The state in level, lastCheckTime and isFirstTrigger
 * carries over between calls, so one instance serves one stream of readings.
 */
package app.course.training;

import app.base.ViewUtils;

public class PerformanceLevelMonitor {

    /**
     * Starts at LOW, so a first reading in the LOW band fires no onLevelChanged.
     */
    public PerformanceLevel level = PerformanceLevel.LOW;
    public kotlin.jvm.functions.Function1<? super PerformanceLevel, kotlin.Unit> onLevelChanged;

    public kotlin.jvm.functions.Function0<kotlin.Unit> onLowPerformance;

    public long lastCheckTime = System.currentTimeMillis();
    public boolean isFirstTrigger = true;

    public void updateLevel(double performance) {

        // Thresholds are checked from high down: a reading equal to highThreshold() is HIGH, and
        // one equal to mediumThreshold() is MEDIUM.
        PerformanceLevel newLevel = performance >= ViewUtils.highThreshold() ? PerformanceLevel.HIGH :
                (performance >= ViewUtils.mediumThreshold() ? PerformanceLevel.MEDIUM : PerformanceLevel.LOW);

        if(level != newLevel) {
            level = newLevel;
            if (onLevelChanged != null) onLevelChanged.invoke(newLevel);
        }

        // A low reading fires the callback at once the first time, afterwards only when 10s have passed since the last update
        if (performance != 0 && !(performance >= ViewUtils.mediumThreshold())) {
            if ((System.currentTimeMillis() - lastCheckTime) < 10000 && !isFirstTrigger) {
                // Returning early leaves lastCheckTime unchanged. A low reading at 0 s fires, one
                // at 5 s is skipped, and one at 11 s fires, but a HIGH reading at 8 s would move
                // the window so that 11 s is skipped.
                return;
            }
            isFirstTrigger = false;
            if (onLowPerformance != null) onLowPerformance.invoke();
        }
        lastCheckTime = System.currentTimeMillis();
    }

}
