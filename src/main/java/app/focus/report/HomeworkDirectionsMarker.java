package app.focus.report;

/**
 * The marker that closes StartHomeworkChartReportArgs' constructor (the generated directions' form
 * of a defaults marker); callers pass null.
 */
public final class HomeworkDirectionsMarker {
    private HomeworkDirectionsMarker() {
    }
}
