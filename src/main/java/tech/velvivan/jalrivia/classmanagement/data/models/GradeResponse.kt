/*
 * Grade record giving level and type each as an Int plus a String name.
 */
package tech.velvivan.jalrivia.classmanagement.data.models

data class GradeResponse(
    val id: Long,
    val level: Int,
    val levelName: String,
    val type: Int,
    val typeName: String
)
