package tech.velvivan.jalrivia.training.ui.activity

/** The Pomodoro's exit dialog confirmed: the screen closes. */
class ExitListener(private val activity: PomodoroActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
