/*
 * Empty class; StartReportMainFragmentArgs takes one as its final constructor argument.
 */
package app.focus.report;

public class ReportMainArgsMarker {}
