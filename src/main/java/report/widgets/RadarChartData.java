/*
 * Pairs a list of RadarDataEntry values with a title string. Both are stored as passed, and the
 * list is not copied.
 */
package report.widgets;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class RadarChartData {

    public RadarChartData(@NotNull List<RadarDataEntry> radarEntryList, @NotNull String centerTitle) {
        b1.t.c.j.e(radarEntryList, "radarEntryList");
        b1.t.c.j.e(centerTitle, "centerTitle");
        this.radarEntries = radarEntryList;
        this.centerTitle = centerTitle;
    }

    public final List<RadarDataEntry> radarEntries;
    public final String centerTitle;
}
