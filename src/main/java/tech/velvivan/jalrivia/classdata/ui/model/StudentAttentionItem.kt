package tech.velvivan.jalrivia.classdata.ui.model

/** A connected student as the dashboard shows it; battery and attention are null once the student's data is stale. */
data class StudentAttentionItem(
  val userName: String,
  val className: String,
  val batteryLevel: String?,
  val attention: Int?,
  val color: Int,
  val coin: Int,
  val avatar: String
)
