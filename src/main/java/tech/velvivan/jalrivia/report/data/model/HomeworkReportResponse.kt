/*
 * Holds two lists of report entries, mine and average; both properties can be reassigned.
 */
package tech.velvivan.jalrivia.report.data.model

data class HomeworkReportResponse(
    var mine: List<HomeworkReportInfo>,
    var average: List<HomeworkReportInfo>
)
