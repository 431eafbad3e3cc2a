/*
 * Pairs a list of full section attention records with a list of brief ones; both lists are
 * reassignable.
 */
package tech.velvivan.jalrivia.report.data.model

data class PromoteReportResponse(
    var mine: List<SectionAttention>,
    var average: List<BriefSectionAttention>
)
