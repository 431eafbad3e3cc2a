/*
 * Holds attention values, their timestamps and start and end timestamps, each of which may be
 * null.
 */
package tech.velvivan.jalrivia.course.data.model

data class BestEegResponse(
    val attentionData: List<Double>?,
    val timestampData: List<Long>?,
    val startTimestamp: Long?,
    val endTimestamp: Long?,
)
