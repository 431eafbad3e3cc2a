/*
 * Immutable pair of a title and a double value for one radar chart entry.
 */
package report.widgets;

import org.jetbrains.annotations.NotNull;

public final class RadarDataEntry {

    public RadarDataEntry(@NotNull String title, double value) {
        b1.t.c.j.e(title, "title");
        this.title = title;
        this.value = value;
    }

    public final String title;
    public final double value;
}
