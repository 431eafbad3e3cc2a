/*
 * Holds the race state that the draw and coin jobs read and write: the running flag, remaining
 * time, car stage, coins, and the current offsets with their LiveData mirror. On construction it
 * launches two loops in viewModelScope. Every ten seconds each loop compares the main car's
 * distance with a getter and runs one of two step actions, until the scope is cancelled.
 */
package app.course.newrace.car

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.course.repository.CourseRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.CounterStepLambda
import unnamed.WaterLevelStepAction

class NewRaceCarViewModel(
    val repository: CourseRepository
) : ViewModel() {
    @JvmField var running = false
    var remainingTime = 0.0

    var carStage = CarLevel.ONE

    val coins = MutableLiveData(0)

    /**
     * This is looked up again on every read, and a difficulty level with no matching stage falls
     * back to RaceStage.ONE.
     */
    val carLevel: RaceStage
        get() = RaceStage.values().find { it.level == repository.difficultyLevel.level } ?: RaceStage.ONE

    @JvmField var minSpeed = 45.0
    @JvmField var maxSpeed = 65.0

    var baseX = 0f
    /**
     * Initializers run in declaration order, so minSpeed and maxSpeed must stay above these lines.
     * These values are computed once, and later speed changes do not update them.
     */
    @JvmField var baseY = carLevel.calculateDuration(minSpeed)
    @JvmField var baseZ = carLevel.calculateDuration(maxSpeed)

    @JvmField var carOffset = CarInfo(0.0f, 0.0f, 0.0f)

    /**
     * The LiveData starts out holding the same CarInfo instance as carOffset.
     */
    val carOffsetLiveData = MutableLiveData(carOffset)

    init {
        bindCarAttention(
            10000L,
            RaceStateFirstGetter(this),
            CounterStepLambda(0, this),
            CounterStepLambda(1, this)
        )
        bindCarAttention(
            10000L,
            RaceStateSecondGetter(this),
            WaterLevelStepAction(0, this),
            WaterLevelStepAction(1, this)
        )
    }


    fun bindCarAttention(
        interval: Long,
        getter: () -> Float,
        leftCallback: () -> Unit,
        rightCallback: () -> Unit
    ) {
        viewModelScope.launch {
            // The first comparison happens only after one full interval, not at launch.
            delay(interval)
            // Every interval, run one callback or the other depending on the main car's distance
            while (true) {
                // Only a strictly greater distance takes the left callback, so an equal distance
                // runs rightCallback.
                if (carOffset.mainCarDistance > getter.invoke()) {
                    leftCallback.invoke()
                } else {
                    rightCallback.invoke()
                }
                delay(interval)
            }
        }
    }
}
