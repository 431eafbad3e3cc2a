/*
 * Holds one answer for a question id, with mutable label, offset and flag.
 */
package tech.velvivan.componentbase.data.model

data class AnswerInfo(
        val questionId: Long,
        var optionLabel: String? = null,
        var timestampOffset: Int = 0,
        var lieFlag: Boolean = false
)
