package app.rocket.widget

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import tech.velvivan.jalrivia.course.game.rocket.widget.RocketGameSurfaceView

/** The meteor's timing loop as a coroutine block (RocketGameSurfaceView.onGameStarted launches it from Java, completion null). */
class MeteorDrawContinuation(private val view: RocketGameSurfaceView, completion: Continuation<*>? = null) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = view.runMeteorDraw()
}
