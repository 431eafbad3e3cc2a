/*
 * Sends one LED on/off setting to a UDP multicast group while the service is flagged offline. An
 * instance runs as a suspend block taking a CoroutineScope: it clears the online flags, sends on
 * the IO dispatcher, then sets the flags back.
 */
package app.liveclass.service.led

import app.di.module.TeachingMappers
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.velvivan.jalrivia.liveclass.data.models.UdpDataWrapper
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService
import y0.l.a.g
import java.net.DatagramPacket

class SetLedJob(
    private val service: TeacherUdpService,
    private val openLed: Boolean,
    completion: Continuation<*>? = null
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        service.isOnline = false
        service.onlineLiveData.setValue(false)
        // Only the send runs on the IO dispatcher; the flag changes before and after it run in the
        // caller's context.
        withContext(Dispatchers.IO) {
            sendLedInfo()
        }
        service.isOnline = true
        service.onlineLiveData.setValue(true)
    }


    // Sends the LED state to the multicast group over UDP.
    private fun sendLedInfo() {
        // The service's current LED info is copied with only ledSwitch replaced.
        val ledInfo = service.ledInfoLazy.value.copy(
            ledSwitch = openLed
        )
        try {
            UdpDataWrapper("tech.velvivan.jalrivia/headband/led", ledInfo)
                .run { TeachingMappers.serialize(this) }
                .let { data ->
                    DatagramPacket(data, data.size, service.multicastGroup, 49999)
                }.run {
                    // With no socket the send is skipped, and send failures are caught below, so
                    // invoke still restores the online flags.
                    service.socket?.send(this)
                }

        } catch (e: Exception) {
            g.c(e, "TeacherUdpService, Error when send led info via udp multicast")
        }
    }
}
