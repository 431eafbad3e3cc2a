/*
 * Describes a class by id, name, number and grade name.
 */
package tech.velvivan.jalrivia.focusdata.data.model

data class Class(
  val id: Long,
  val name: String,
  val number: Int,
  val gradeName: String
)
