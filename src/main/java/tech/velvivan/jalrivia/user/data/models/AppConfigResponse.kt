/*
 * Carries a single non-null boolean flag, organizationEnable, as a data class.
 */
package tech.velvivan.jalrivia.user.data.models

data class AppConfigResponse(
  val organizationEnable: Boolean,
)
