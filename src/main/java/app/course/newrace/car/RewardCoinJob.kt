/*
 * After an initial four-second wait, every two seconds it sets the coin LiveData from the car
 * stage, but only while the race is running and time remains.
 */
package app.course.newrace.car

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun rewardCoinJob(viewModel: NewRaceCarViewModel) {
    delay(2000)
    delay(2000)
    while (true) {
        if (viewModel.running && viewModel.remainingTime > 0) {
            // The value replaces the coin count rather than adding to it, and equals the stage
            // ordinal plus one; for example, ordinal 2 gives 3, and an ordinal above 6 throws.
            viewModel.coins.setValue(viewModel.carStage.let {
                when (it.ordinal) {
                    0 -> 1
                    1 -> 2
                    2 -> 3
                    3 -> 4
                    4 -> 5
                    5 -> 6
                    6 -> 7
                    else -> throw NoWhenBranchMatchedException()
                }
            })
        }
        delay(2000)
    }
}

/** [rewardCoinJob] as the race's state observer launches it from Java. */
class RewardCoinJob(private val viewModel: NewRaceCarViewModel, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = rewardCoinJob(viewModel)
}
