/*
 * Holds one dimension's result and review; every field is nullable, so callers must handle missing
 * values.
 */
package tech.velvivan.jalrivia.report.data.model

data class DimensionReport(
    val dimension: Int?,
    val dimensionName: String?,
    val result: Int?,
    val review: String?
)
