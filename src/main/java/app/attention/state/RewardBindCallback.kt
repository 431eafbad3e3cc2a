/*
 * A callable that runs onReady on a repeating timer in the view model's scope, publishing each
 * deadline and current job through Ref cells the caller shares.
 */
package app.attention.state

import androidx.lifecycle.viewModelScope
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RewardBindCallback(
    private val host: AttentionViewModel,
    private val startTime: Ref.LongRef,
    private val timer: Ref.ObjectRef<Job?>,
    private val onReady: () -> Unit,
    private val delay: Ref.LongRef,
) : (Long) -> Unit {
    override fun invoke(delayDuration: Long) = bindRewardAfter(delayDuration)

    // Fires onReady after the given delay, then keeps rescheduling itself with the current delay.
    private fun bindRewardAfter(delayDuration: Long) {
        // Epoch-millisecond deadline of the pending run, e.g. now plus 5000.
        startTime.element = System.currentTimeMillis() + delayDuration
        timer.element = host.viewModelScope.launch {
            kotlinx.coroutines.delay(delayDuration)
            onReady()
            // Reads delay.element afresh each cycle.
            bindRewardAfter(delay.element)
        }
    }
}
