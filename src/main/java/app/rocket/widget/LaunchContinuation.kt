package app.rocket.widget

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketView

/** The rocket's launch sequence as a coroutine block, launched in the rocket's scope (SingleRocketGameFragment.startGame). */
class LaunchContinuation(private val view: RocketView, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.launchSequence()
}
