/*
 * Turns scroll offsets and child positions into stepped value changes reported through
 * onFocusChanged. The first call only records direction and position and reports the start value.
 * Later calls in the same direction move currentValue by step once the position has moved far
 * enough since lastIndex. A change of direction only records the new direction.
 */
package app.rocket.viewmodel;

import b1.m;
import b1.t.b.l;
import b1.t.c.j;

public final class ScrollDirectionTracker {
    public final l<Double, m> onFocusChanged;
    public final int minGap;
    public final double step;
    public int lastIndex;
    public Boolean lastDirection;
    public double currentValue;

    public ScrollDirectionTracker(double initValue,
                                  double step,
                                  int minGap,
                                  l onFocusChanged, int mask) {
        j.e(onFocusChanged, "onFocusChanged");

        // mask 中置位的参数使用默认值
        double actualStep = (mask & 2) != 0 ? 10.0 : step;
        // Bit 2 replaces the step argument with 10.0 and bit 4 replaces minGap with 15; other bits
        // are ignored.
        int actualMinGap = (mask & 4) != 0 ? 15 : minGap;

        this.currentValue = initValue;
        this.step = actualStep;
        this.minGap = actualMinGap;
        this.onFocusChanged = onFocusChanged;
    }

    public final void onScroll(double offset, int childPosition) {
        // Direction comes from comparing the incoming offset against currentValue, not against the
        // previous offset.
        boolean scrollDown = this.currentValue > offset;
        if(this.lastDirection == null) {
            this.lastDirection = scrollDown;
            this.lastIndex = childPosition;
            this.onFocusChanged.j(this.currentValue);
        }
        else if(j.a(this.lastDirection, scrollDown)) {
            if(childPosition - this.lastIndex < this.minGap) {
                // Returning here leaves lastIndex unchanged, so the gap builds up across calls:
                // with minGap 15 and lastIndex 0, positions 5 and 10 are ignored and position 15
                // triggers a step.
                return;
            }

            this.currentValue = scrollDown ? this.currentValue - this.step : this.currentValue + this.step;
            this.onFocusChanged.j(this.currentValue);
        }
        else {
            this.lastDirection = scrollDown;
        }

        this.lastIndex = childPosition;
    }
}
