/*
 * Immutable value pairing a name and plan id, with createdAt possibly null.
 */
package tech.velvivan.jalrivia.classdata.data.model

data class ClassPromoteResponse(
    val createdAt: Long?,
    val name: String,
    val planId: Int
)
