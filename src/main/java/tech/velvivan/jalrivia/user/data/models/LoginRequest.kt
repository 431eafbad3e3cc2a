/*
 * Groups login name, password and device id, all three being non-null strings.
 */
package tech.velvivan.jalrivia.user.data.models

data class LoginRequest(
  val loginName: String,
  val password: String,
  val deviceId: String,
)
