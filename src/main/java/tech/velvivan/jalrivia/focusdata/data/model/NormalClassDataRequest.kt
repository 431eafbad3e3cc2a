/*
 * A mutable holder for a title and two Long times, all defaulting to null.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class NormalClassDataRequest(
    var title: String? = null,
    var startTime: Long? = null,
    var endTime: Long? = null,
)
