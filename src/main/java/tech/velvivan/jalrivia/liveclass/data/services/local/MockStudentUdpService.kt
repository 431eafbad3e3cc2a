/*
 * Sends randomly generated StudentAttentionData over UDP multicast for students numbered 1 to 55.
 * onCreate joins the group and starts one coroutine per student in lifecycleScope. Each coroutine
 * wraps its reading with a path, serializes it through TeachingMappers and sends it once a second.
 * At destruction the coroutines stop with the lifecycle scope, and the socket leaves the group and
 * closes on a background thread.
 */
package tech.velvivan.jalrivia.liveclass.data.services.local

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.lifecycleScope
import app.di.module.TeachingMappers
import com.orhanobut.logger.Logger
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.liveclass.data.models.StudentAttentionData
import tech.velvivan.jalrivia.liveclass.data.models.UdpDataWrapper

class MockStudentUdpService : LifecycleService() {

    private val multicastGroup = InetAddress.getByName("224.0.0.1")

    private var multicastSocket: MulticastSocket? = null

    override fun onBind(intent: Intent): IBinder {
        // The LifecycleService super call must run so that the lifecycle receives its start event.
        super.onBind(intent)
        Logger.d("MockStudentUdpService, onBind")
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        Logger.d("MockStudentUdpService, onCreate")
        receiveLedStatus()
    }

    override fun onDestroy() {
        Logger.d("MockStudentUdpService, onDestroy")
        leaveMulitcast()
        super.onDestroy()
    }

    private fun receiveLedStatus() {
        Logger.d("MockStudentUdpService, receiveLedStatus")
        try {
            // If joining fails, the socket is closed and the exception rethrown before assignment,
            // so multicastSocket stays null and later sends do nothing.
            multicastSocket = MulticastSocket(49999).also {
                try {
                    it.joinGroup(multicastGroup)
                } catch (e: Exception) {
                    it.close()
                    throw e
                }
            }
        } catch (e: Exception) {
            Logger.e(e, "MockStudentUdpService, Error when join multicast group")
        }
        // Senders start even when there is no socket. Each of the 55 children loops until the
        // lifecycle scope is cancelled, so about 55 packets go out each second.
        lifecycleScope.launch(Dispatchers.IO) {
            for (boy in 1..55) {
                launch {
                    while (isActive) {
                        sendUdpData(boy)
                        delay(1_000)
                    }
                }
            }
        }
    }

    private suspend fun sendUdpData(index: Int) {
        // Single-digit indices get an extra zero so the mock ids share one length
        val path = if (index < 10) "EXAMPLE001800$index" else "EXAMPLE00180$index"
        // For index 7 the id is EXAMPLE0018007 and for 12 it is EXAMPLE0018012. The fourth value
        // ranges from 0 to 99 and the last from 0 to 4.
        val data = StudentAttentionData(
            path,
            "黑喵警长$index",
            "小学四年级培优班",
            Random.nextDouble(100.0).toInt(),
            System.currentTimeMillis(),
            false,
            true,
            true,
            Random.nextInt(5)
        )
        try {
            Logger.d("MockStudentUdpService, sendUdpData data = $data")
            val serializedData = TeachingMappers.serialize(
                UdpDataWrapper(
                    "tech.velvivan.jalrivia/student/eeg",
                    data
                )
            )
            // Packets are addressed to the same group and port that the socket listens on.
            val packet = DatagramPacket(
                serializedData,
                serializedData.size,
                multicastGroup,
                49999
            )
            multicastSocket?.send(packet)
        } catch (e: Exception) {
            Logger.e(e, "MockStudentUdpService, Error when send student data via udp multicast")
        }
    }

    private fun leaveMulitcast() {
        Logger.d("MockStudentUdpService, leaveMulitcast")
        // Leaving and closing run on a new thread, since network calls on Android's main thread
        // throw. Close still runs when leaving fails.
        val socket = multicastSocket
        Thread {
            try {
                socket?.leaveGroup(multicastGroup)
            } catch (e: Exception) {
                Logger.w("MockStudentUdpService, Error when leaving multicast group")
            }
            socket?.close()
        }.start()
    }

    /**
     * Has no members; onBind returns a new instance for each bind.
     */
    inner class LocalBinder : Binder()

    companion object {
        const val INITIAL_INDEX = 0
    }
}
