/*
 * Pairs a mobile string with a code string; both are required and non-null.
 */
package tech.velvivan.jalrivia.user.data.models

data class ChangeMobileRequest(
  val mobile: String,
  val code: String
)
