package app.course.training

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class TrainingTimer(
    private var totalTime: Int,
    private var needCountdown: Boolean

) : TimerController, CoroutineScope by MainScope() {
    private val remainingTime = MutableLiveData(totalTime)
    private val timeUsedLd = MutableLiveData(0)

    private var timeUsed = 0
    private var isPaused = false

    // Ticks once a second; the shown time counts down from totalTime or up from zero.
    override fun start() {
        launch {
            if (!isActive) {
                return@launch
            }
            // The first tick comes after one second, so the shown time does not change at start.
            delay(1000)

            while (isActive) {
                // Paused ticks still wait a second each, so resuming can take up to a second to
                // count.
                if (!isPaused) {
                    timeUsed++
                    timeUsedLd.value = timeUsed

                    remainingTime.value = if (needCountdown) {
                        // With totalTime 60, after 5 ticks this shows 55; it is not stopped at
                        // zero.
                        totalTime - timeUsed
                    } else {
                        timeUsed
                    }
                }

                delay(1000)
            }
        }
    }

    override fun pause() {
        isPaused = true
    }

    override fun resume() {
        isPaused = false
    }

    override fun release() {
        cancel()
    }

    override fun restore(timeLeft: Int, newNeedCountdown: Boolean) {
        // timeUsed is kept, so with timeUsed 10, restore(50, true) makes the next tick show 39.
        totalTime = timeLeft
        needCountdown = newNeedCountdown
        remainingTime.value = timeLeft
    }

    /** The time shown: counting down from totalTime, or up from zero. */
    val timeLiveData: LiveData<Int>
        get() = remainingTime

    /** Seconds used, counting up from zero in both modes. */
    val timeUsedData: LiveData<Int>
        get() = timeUsedLd

    override fun getTimeUsed() = timeUsedLd as LiveData<Int>
    /** The time shown, as [timeLiveData]. */
    override fun getTimeRemaining() = remainingTime as LiveData<Int>

}
