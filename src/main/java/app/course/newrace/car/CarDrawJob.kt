package app.course.newrace.car

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun carDrawJob(
    viewModel: NewRaceCarViewModel
) {
    // Advances all cars once per 16 ms frame while the race is running
    while (true) {
        if (viewModel.running) {
            viewModel.carOffset.run {
                // Each frame adds a constant base per axis. At most 62.5 frames per second, a base
                // of 2 moves up to 125 per second.
                val x = viewModel.baseX + mainCarDistance
                val y = viewModel.baseY + leftCarDistance
                val z = viewModel.baseZ + rightCarDistance
                CarInfo(x, y, z)
            }.also {
                viewModel.carOffsetLiveData.setValue(it)
                viewModel.carOffset = it
            }
        }
        delay(16)
    }
}

/** [carDrawJob] as the race's state observer launches it from Java. */
class CarDrawJob(private val viewModel: NewRaceCarViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = carDrawJob(viewModel)
}
