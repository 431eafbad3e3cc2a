/*
 * Immutable value holding two Double readings, best and last, plus count and relax.
 */
package tech.velvivan.jalrivia.promote.data.model

data class HistoryFocusResponse(
        val best: Double, val last: Double, val count: Int, val relax: Boolean
)
