package tech.velvivan.jalrivia.classdata.ui.activities

/** The end-class dialog's confirm: stops the teacher's live-class service (it tells the students the class is over) and closes the dashboard. */
class EndClassListener(private val clickListener: LiveClassMainActivity.EndClassClickListener) : () -> Unit {
  override fun invoke() {
    val activity = clickListener.activity
    activity.stopService(activity.serviceIntent)
    activity.finish()
  }
}
