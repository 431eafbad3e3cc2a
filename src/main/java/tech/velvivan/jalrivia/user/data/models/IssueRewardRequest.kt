/*
 * Pairs a requestId with a type string; both are required and non-null.
 */
package tech.velvivan.jalrivia.user.data.models

data class IssueRewardRequest(
  val requestId: String,
  val type: String,
)
