package app.attention.state

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** After the watering car's enter sound has played, loops the watering sound until the car leaves. */
class WateringEnterSoundTask(private val helper: TreeSoundHelper, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        helper.sounds["WATERING_LOOP"]?.let { helper.play(it, true) }
    }
}
