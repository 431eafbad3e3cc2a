/*
 * Runs on a teacher device as a lifecycle service that turns student attention reports, together
 * with the course roster, into a periodically refreshed list for LiveClassRepository. onCreate
 * marks the service online and loads the roster into latestStudentListInfo. It then loops while
 * its coroutine is active, mapping each roster entry to a LiveStudentData built from
 * attentionByStudent or from the roster alone, and pushes the list through viewModel.plans. A
 * second IO coroutine runs receiveStudentDataCoroutine. onDestroy closes the socket, marks the
 * service offline, clears the reports and resets repository state.
 */
package tech.velvivan.jalrivia.liveclass.data.services.local

import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.base.ViewUtils
import app.data.DataStore
import app.liveclass.service.led.receiveStudentDataCoroutine
import app.liveclass.domain.LiveClassRepository
import app.teaching.model.LiveStudentData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import tech.velvivan.componentbase.domain.model.SimpleStudentModel
import tech.velvivan.jalrivia.liveclass.data.models.LedInfo
import tech.velvivan.jalrivia.liveclass.data.models.StudentAttentionData
import y0.l.a.g
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.MulticastSocket
import java.util.concurrent.ConcurrentHashMap

class TeacherUdpService : LifecycleService() {

    @JvmField
    var isOnline: Boolean = false
    /**
     * Because this is lazy, the lesson cache is read on first use rather than at construction, and
     * it falls back to 0.
     */
    val ledInfoLazy = lazy {
        val startTime = DataStore.lessonCache?.currentClassId ?: DEFAULT_VALUE.toLong()
        LedInfo(startTime, true)
    }
    private val storeLazy: Lazy<LiveClassRepository> = inject()
    val multicastGroup: InetAddress = InetAddress.getByName("224.0.0.1")
    var socket: MulticastSocket? = null
    /**
     * This is keyed by userName, so a duplicate name keeps the last entry.
     */
    private val latestStudentListInfo: MutableMap<String, SimpleStudentModel> = mutableMapOf()
    /**
     * Entries are looked up by roster user name on each tick, so a report for a name not in the
     * roster is never shown.
     */
    val attentionByStudent = ConcurrentHashMap<String, StudentAttentionData>()
    val viewModel: LiveClassRepository
        get() = storeLazy.value
    /**
     * The roster is cleared before fetching, so a failure leaves it empty or partly filled;
     * setValue needs the main thread, which lifecycleScope's default dispatcher provides here.
     */
    suspend fun fetchStudentInfoList() {
        g.a("TeacherUdpService, fetchStudentInfoList")
        loadingLiveData.setValue(true)
        try {
            latestStudentListInfo.clear()
            DataStore.courseCache?.run {
                fetchStudents()?.forEach {
                    latestStudentListInfo[it.userName] = it
                }
            }
        } catch (e: Exception) {
            g.b("TeacherUdpService, fetchStudentInfoList")
        } finally {
            loadingLiveData.setValue(false)

        }
    }

    val loadingLiveData = MutableLiveData<Boolean>()
    /**
     * Property initializers run in order, so this starts as false.
     */
    val onlineLiveData = MutableLiveData(isOnline)
    override fun onBind(intent: Intent): IBinder? {
        super.onBind(intent)
        g.a("TeacherUdpService, onBind")
        return TeacherUdpBinder()
    }

    override fun onCreate() {
        super.onCreate()
        g.a("TeacherUdpService, onCreate")
        viewModel.loading = true
        setOnline(true)
        lifecycleScope.launch {
            fetchStudentInfoList()
            // isActive here is the coroutine's property, so the loop ends when lifecycleScope is
            // cancelled at destroy.
            while (isActive) {
                viewModel.plans.k(latestStudentListInfo.map {
                    // An expired report blanks the attention score and clears contacted, and an
                    // offline report clears connected.
                    val data = attentionByStudent[it.key]
                    if (data != null) {
                        LiveStudentData(
                            data.nickname,
                            data.className,
                            data.attention
                                ?.takeIf { !data.isExpired() }
                                ?.toInt(), 0,
                            data.coin, "", 0,
                            data.connected && !data.isOffline(),
                            data.contacted && !data.isExpired(),
                            data.isLowPower, 104
                        )
                    } else {
                        // A student with no report shows the roster name and sn, a null attention
                        // and all flags false.
                        LiveStudentData(
                            it.value.name,
                            "", null, 0, 0,
                            it.value.sn, 0, false, false, false, 988
                        )
                    }
                })
                delay(ViewUtils.updateInterval())
            }
        }
        g.a("TeacherUdpService, receiveStudentData")
        lifecycleScope.launch(Dispatchers.IO) {
            receiveStudentDataCoroutine()
        }
    }

    override fun onDestroy() {
        g.a("TeacherUdpService, leaveMulticast")
        try {
            // The teardown here runs synchronously in onDestroy; the socket is closed and nulled
            // even if leaving the group fails.
            socket?.leaveGroup(multicastGroup)
        } catch (e: Exception) {
            g.b("TeacherUdpService, Error when leaving multicast group")
        } finally {
            socket?.close()
            socket = null
        }
        super.onDestroy()
        g.a("TeacherUdpService, onDestroy")
        // By this point, super.onDestroy has ended the lifecycle, so both coroutines started in
        // onCreate are cancelled.
        setOnline(false)
        attentionByStudent.clear()
        // These reset the repository fields that onCreate and the loop affected, so the next
        // session starts with loading false and no pending ids.
        viewModel.pendingIds = emptyList()
        viewModel.lastUpdateTime = 0
        viewModel.loading = false
    }

    /**
     * This keeps the field and the LiveData in step; because it uses setValue, it must be called
     * on the main thread.
     */
    fun setOnline(isOnline: Boolean) {
        this.isOnline = isOnline
        onlineLiveData.setValue(isOnline)
    }

    inner class TeacherUdpBinder : Binder() {
        /**
         * Bound clients use this to reach the service instance, its LiveData and setOnline.
         */
        fun getService(): TeacherUdpService = this@TeacherUdpService
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
