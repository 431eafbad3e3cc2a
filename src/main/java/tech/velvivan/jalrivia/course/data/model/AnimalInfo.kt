/*
 * Groups content entries under a name, with integer random and stage values.
 */
package tech.velvivan.jalrivia.course.data.model

data class AnimalInfo(
    val content: List<AnimalContentInfo>,
    val name: String,
    val random: Int,
    val stage: Int
)
