/*
 * Runs as an Android lifecycle service on a student device that multicasts the student's attention
 * state over UDP and listens on the same group. onCreate opens a socket on port 49999, joins the
 * group and starts a receive coroutine on the IO dispatcher. onBind subscribes to three device
 * flows, and each emission triggers sendAttentionData. A cached StudentAttentionData snapshot,
 * built from the lesson and school caches, is rebuilt whenever the user LiveData emits a non-null
 * value, and each send copies it with a fresh score, time, flags and coin count. The socket is
 * shared state: while it is null, sends do nothing because of the null-safe call.
 */
package tech.velvivan.jalrivia.liveclass.data.services.local

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.data.DataStore
import app.liveclass.serialize
import app.common.lifecycle.bindLifecycle
import app.liveclass.service.led.receiveLedStatusCoroutine
import app.liveclass.udpSocket
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.liveclass.data.models.StudentAttentionData
import tech.velvivan.jalrivia.liveclass.data.models.UdpDataWrapper
import y0.l.a.g
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket

class StudentUdpService : LifecycleService() {

    /**
     * The same group address is used both for joining to receive and as the destination of every
     * outgoing packet.
     */
    private val multicastGroup: InetAddress = InetAddress.getByName("224.0.0.1")
    /**
     * This is assigned in init, so it is set before any method can read it.
     */
    private lateinit var attentionData: StudentAttentionData
    val deviceState = DataStore.schoolCache
    private val studentInfoStore = DataStore.lessonCache
    /**
     * This is read once at construction and falls back to 0 when the lesson cache or its id is
     * null.
     */
    val startTime: Long = studentInfoStore?.currentClassId ?: DEFAULT_VALUE.toLong()
    /**
     * This holds the last durationFlow value and stays null until the first emission, so earlier
     * sound or vibration triggers send a null attention.
     */
    private var latestAttention: Double? = null
    var socket: MulticastSocket? = null

    var isActive: Boolean = true

    init {
        attentionData = buildAttentionData()
    }

    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        g.a("StudentUdpService, onBind")
        deviceState?.run {
            durationFlow?.bindLifecycle(this@StudentUdpService) {
                // The value is stored before the send is launched so that later sound and
                // vibration triggers reuse it; sends run on the IO dispatcher to keep socket I/O
                // off the main thread.
                latestAttention = it
                lifecycleScope.launch(Dispatchers.IO) {
                    sendAttentionData(it)
                }
            }
        }
        deviceState?.run {
            // Sound and vibration emissions ignore their own value and only re-send the latest
            // attention with the current flags.
            soundFlow?.bindLifecycle(this@StudentUdpService) {
                lifecycleScope.launch(Dispatchers.IO) {
                    sendAttentionData(latestAttention)
                }
            }
        }
        deviceState?.run {
            vibrationFlow?.bindLifecycle(this@StudentUdpService) {
                lifecycleScope.launch(Dispatchers.IO) {
                    sendAttentionData(latestAttention)
                }
            }
        }
        return LocalBinder()
    }

    override fun onCreate() {
        super.onCreate()
        g.a("StudentUdpService, onCreate")
        // Rebuilding keeps the name and class fields in step with the current user; null emissions
        // keep the previous snapshot.
        studentInfoStore?.userLiveData?.run {
            observe(
                this@StudentUdpService,
                Observer { userOperation ->
                    if (userOperation != null) {
                        attentionData = buildAttentionData()
                    }
                }
            )
        }
        g.a("StudentUdpService, receiveLedStatus")
        // If creating or joining fails, the error is logged and the receive coroutine is still
        // launched, possibly with a null socket.
        try {
            socket = udpSocket(49999)
            socket?.run {
                joinGroup(multicastGroup)
            }
        } catch (e: Exception) {
            g.c(e, "StudentUdpService, Error when join multicast group")
        }
        // If a datagram longer than 1024 bytes is received into this packet, it is truncated.
        val packet = DatagramPacket(ByteArray(1024), 1024)
        lifecycleScope.launch(Dispatchers.IO) {
            receiveLedStatusCoroutine(packet)
        }
    }

    override fun onDestroy() {
        g.a("StudentUdpService, onDestroy")
        g.a("StudentUdpService, leaveMulitcast")
        try {
            // Leaving the group and closing run on a new thread so network I/O stays off the main
            // thread; the outer catch only covers creating and starting that thread.
            Thread {
                try {
                    socket?.leaveGroup(multicastGroup)
                } catch (e: Exception) {
                    g.b("StudentUdpService, Error when leaving multicast group")
                }
                socket?.close()
                socket = null
            }.start()
        } catch (e: Exception) {
            g.b("StudentUdpService, Error when leaving multicast group")
        }
        super.onDestroy()
    }

    /**
     * Every field falls back to an empty string, false or DEFAULT_VALUE when its cache is null,
     * and attention is truncated, for example 72.9 becomes 72.
     */
    private fun buildAttentionData(): StudentAttentionData {
        return StudentAttentionData(
            studentInfoStore?.loginName ?: "",
            studentInfoStore?.displayName ?: "",
            studentInfoStore?.currentClassName ?: "",
            latestAttention?.toInt(),
            System.currentTimeMillis(),
            deviceState?.isCancelled ?: false,
            deviceState?.isPaused ?: false,
            false,
            studentInfoStore?.focusCoins?.get() ?: DEFAULT_VALUE
        )
    }

    /**
     * Sends the current attention state to the multicast group.
     */
    fun sendAttentionData(score: Double? = null, sendMessage: Boolean = true) {
        // toInt truncates toward zero, so 72.9 becomes 72; a null score stays null.
        val intScore = score?.toInt()
        // Names and class come from the snapshot, while the timestamp, flags and coin count are
        // refreshed here, so they never wait for a rebuild; isLowPower is filled from isCancelled
        // and contacted from isPaused.
        val newData = attentionData.copy(
            attention = intScore,
            timeStamp = System.currentTimeMillis(),
            isLowPower = deviceState?.isCancelled ?: false,
            contacted = deviceState?.isPaused ?: false,
            connected = sendMessage,
            coin = studentInfoStore?.focusCoins?.get() ?: DEFAULT_VALUE
        )
        try {
            // The payload is wrapped with a type string, serialized and sent to the group on port
            // 49999; any failure is logged and dropped, so callers never see an error.
            val data = UdpDataWrapper("tech.velvivan.jalrivia/student/eeg", newData).serialize()
            val packet = DatagramPacket(data, data.size, multicastGroup, 49999)
            socket?.send(packet)
        } catch (e: Exception) {
            g.c(e, "StudentUdpService, Error when send student data via udp multicast")
        }
    }

    inner class LocalBinder : Binder()

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
