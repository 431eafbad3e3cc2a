/*
 * Pairs a non-null numeric id with a non-null display name.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class BriefClassPromoteInfo(
    val id: Long,
    val name: String
)
