/*
 * Pairs the old and new password strings; neither may be null.
 */
package tech.velvivan.jalrivia.user.data.models

data class ChangePasswordRequest(
  val oldPassword: String,
  val newPassword: String,
)
