/*
 * Holds a name and a day, both nullable strings.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class BriefHomeworkInfo(
    val name: String?,
    val day: String?
)
