/*
 * Plain enum of four constants carrying no data or behavior.
 */
package app.report.model;

public enum ReportStatus {
    EMPTY,
    COMPLETE,
    FAIL,
    END
}
