package tech.velvivan.jalrivia.classdata.data.service

import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import androidx.lifecycle.LifecycleService
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import app.liveclass.udpSocket
import tech.velvivan.base.data.service.WifiService
import tech.velvivan.base.utils.deserialize
import tech.velvivan.base.utils.formatFloat
import tech.velvivan.base.utils.logD
import tech.velvivan.base.utils.logI
import app.liveclass.serialize
import tech.velvivan.jalrivia.classdata.ClassDataService
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.classdata.data.model.StudentAttentionData
import tech.velvivan.jalrivia.classdata.data.model.TeacherInstruction
import tech.velvivan.jalrivia.classdata.ui.model.StudentAttentionItem
import java.io.IOException
import java.io.StreamCorruptedException
import java.net.DatagramPacket
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.MulticastSocket
import java.nio.ByteBuffer
import java.nio.channels.CancelledKeyException
import java.nio.channels.ClosedSelectorException
import java.nio.channels.SelectionKey
import java.nio.channels.Selector
import java.nio.channels.ServerSocketChannel
import java.nio.channels.SocketChannel
import java.util.concurrent.ConcurrentHashMap

class TeacherLiveClassService : LifecycleService(), ClassDataService.Listener {
  inner class TeacherLiveClassBinder : Binder() {
    fun getService() = this@TeacherLiveClassService
  }

  /**
   * Both dependencies come from Koin; onCreate makes this service the listener of
   * ClassDataService, and attentionItems overrides a member of that listener interface.
   */
  private val liveClassServiceFactory: ClassDataService by inject()
  private val wifiService: WifiService by inject()
  /**
   * Keeps the server loop running; onBind sets it true before starting the server thread, and
   * onDestroy sets it false.
   */
  private var serving = false
  private var ledOn = true
  /**
   * Assigned on the server thread inside ServerRunnable, then used by acceptConnection and
   * onDestroy.
   */
  private lateinit var selector: Selector
  private var serverSocketChannel: ServerSocketChannel? = null
  private val job = Job()
  private val scope = CoroutineScope(Dispatchers.Default + job)
  private var serverThread: Thread? = null
  /**
   * Read on first use, which happens on the broadcast thread when the begin instruction is built.
   */
  private val localIP by lazy { wifiService.getIpAddress() }

  /**
   * Written by setClassBegin from any caller thread and read by the broadcast loop as its exit
   * condition.
   */
  private var classBegun = false

  val classBeginState = MutableLiveData(classBegun)

  /**
   * The server thread writes to this map while attentionItems iterates it, so it uses a concurrent
   * map.
   */
  private val attentionDataMap =
    ConcurrentHashMap<String, StudentAttentionData>()

  /**
   * Both runnables hold this service and use its fields directly; setLedEnabled starts a new
   * thread for the broadcast runnable.
   */
  val serverRunnable = ServerRunnable(ServerRunnable.MODE_SERVER, this)

  private val broadcastRunnable =
    ServerRunnable(ServerRunnable.MODE_BROADCAST, this)

  override fun onCreate() {
    super.onCreate()
    liveClassServiceFactory.listener = this
  }

  override val attentionItems: List<StudentAttentionItem>
    get() {
      val timeStamp = System.currentTimeMillis()
      return ArrayList<StudentAttentionItem>().apply {
        attentionDataMap.forEach { entry ->
          val value = entry.value
          // Example: a report stamped 1000 ms and read at 11001 ms differs by 10001, so battery
          // and attention become null, while name, class, coin and avatar stay. At exactly 10000
          // they are still shown. The warning colour depends only on isLowPower, not on the
          // timeout.
          val connectionTimeOut = timeStamp - entry.value.timeStamp > 10000
          add(
            StudentAttentionItem(
              value.userName,
              value.className,
              value.batteryLevel.takeIf { !connectionTimeOut }?.formatFloat(),
              value.attention.takeIf { !connectionTimeOut }?.toInt(),
              if (value.isLowPower) R.color.base_warningRed else R.color.base_colorPrimary,
              value.coin,
              value.avatar
            )
          )
        }
      }
    }

  /**
   * Clearing classBegun lets the broadcast loop exit after its current sleep and send a reset.
   * Closing the selector wakes a blocked select() so the server loop can see serving is false.
   */
  override fun onDestroy() {
    job.cancel()
    setClassBegin(false)
    serving = false
    selector.close()
    serverSocketChannel?.close()
    super.onDestroy()
  }

  /**
   * Each bind starts a new server thread and a new broadcast thread. The returned binder gives the
   * caller the service instance.
   */
  override fun onBind(intent: Intent): IBinder {
    super.onBind(intent)
    serving = true
    serverThread = Thread(serverRunnable)
    serverThread?.start()
    setClassBegin(true)
    Thread(broadcastRunnable).start()
    return TeacherLiveClassBinder()
  }

  class ServerRunnable(
    private val mode: Int,
    private val service: TeacherLiveClassService
  ) : Runnable {
    override fun run() {
      when (mode) {
        MODE_SERVER -> {
          service.serverSocketChannel = ServerSocketChannel.open()
          // The port is bound on all local addresses.
          service.serverSocketChannel?.socket()?.bind(InetSocketAddress(7777))
          service.serverSocketChannel?.configureBlocking(false)
          service.selector = Selector.open()
          service.serverSocketChannel
            ?.register(service.selector, SelectionKey.OP_ACCEPT)

          // One buffer is shared by every client. Each read deserializes its whole 1024-byte
          // backing array, so a report must arrive in a single read.
          val buffer = ByteBuffer.allocate(1024)
          while (service.serving) {
            // select() blocks until a key is ready or the selector is woken; a zero result goes
            // back to the serving check.
            val isKeysSelected = service.selector.select() != 0
            if (isKeysSelected) {
              val isSelectorOpened = service.selector.isOpen
              if (isSelectorOpened) {
                val selectedKeys = try {
                  service.selector.selectedKeys()
                } catch (e: ClosedSelectorException) {
                  logI("channel is shut down")
                  break
                }
                val iterator = selectedKeys.iterator()
                while (iterator.hasNext()) {
                  val selectKey = iterator.next()
                  // Removing the key stops it from being handled again after the next select.
                  iterator.remove()
                  try {
                    if (selectKey.isAcceptable) {
                      service.acceptConnection()
                    }
                    if (selectKey.isReadable) {
                      val channel = selectKey.channel() as SocketChannel
                      try {
                        // A negative count means the student closed the connection, so its key is
                        // cancelled and the channel is closed.
                        if (channel.read(buffer) < 0) {
                          selectKey.cancel()
                          channel.close()
                        } else {
                          val sad = buffer.array().deserialize<StudentAttentionData>()
                          // A newer report from the same IP replaces the older one.
                          service.attentionDataMap[sad.ip] = sad
                        }
                      } catch (e: StreamCorruptedException) {
                        //ignore the broken data
                        logI("ignore the broken data")
                      } catch (e: IOException) {
                        //ignore data if client broken
                        logI("ignore data if client broken")
                      } finally {
                        buffer.clear()
                      }
                    }
                  } catch (e: CancelledKeyException) {
                    logI("channel is shut down")
                  }
                }
              } else {
                logI("channel is shut down")
                break
              }
            }
          }
        }
        MODE_BROADCAST -> {
          val multicastSocket = udpSocket(0)
          val group = InetAddress.getByName("224.0.0.1")
          multicastSocket.joinGroup(group)
          // The reset instruction carries an empty IP and port 0, while the begin instruction
          // carries the teacher's IP and port 7777. Both capture ledOn when the thread starts.
          val byteArrayReset =
            TeacherInstruction("", 0, service.ledOn).serialize()
          val byteArrayBegin =
            TeacherInstruction(service.localIP, 7777, service.ledOn).serialize()
          // The packet is chosen once per thread. If the class has not begun, the loop below is
          // skipped and only the reset is sent.
          val sendingPacket = if (service.classBegun) DatagramPacket(
            byteArrayBegin,
            byteArrayBegin.count(),
            group,
            8888
          )
          else DatagramPacket(
            byteArrayReset,
            byteArrayReset.count(),
            group,
            8888
          )
          // The flag is checked only once every 5000 ms, so a reset can follow
          // setClassBegin(false) by up to five seconds.
          while (service.classBegun) {
            try {
              multicastSocket.send(sendingPacket)
            } catch (e: Exception) {
              logI("ignore the error packet")
            }
            Thread.sleep(5000)
          }
          // tell the students that the class is over
          multicastSocket.send(
            DatagramPacket(
              byteArrayReset,
              byteArrayReset.count(),
              group,
              8888
            )
          )
          multicastSocket.leaveGroup(group)
          multicastSocket.close()
        }
      }
    }

    companion object {
      const val MODE_SERVER = 1
      const val MODE_BROADCAST = 0
    }
  }

  fun setClassBegin(begin: Boolean) {
    classBegun = begin
    // classBegun changes at once on the calling thread; the LiveData update is posted to the main
    // thread so callers can be on any thread.
    GlobalScope.launch(Dispatchers.Main) {
      classBeginState.value = begin
    }
  }

  // restarts the broadcast so that the students receive the new LED state
  fun setLedEnabled(on: Boolean) {
    ledOn = on
    // Ending the class stops the running broadcast thread, which captured the old LED state. The
    // delay equals the broadcast sleep, and the new thread then builds its packets with the new
    // state.
    scope.launch {
      setClassBegin(false)
      delay(5000)
      setClassBegin(true)
      Thread(broadcastRunnable).start()
    }
  }

  fun acceptConnection() {
    // In non-blocking mode accept() returns null when no connection is pending, and the safe calls
    // below then do nothing.
    val socketChannel = serverSocketChannel?.accept()
    socketChannel?.configureBlocking(false)
    logD("Connected to a new student: ${socketChannel?.socket()?.remoteSocketAddress}")
    // It is registered on the same selector, so its reports are read by the server loop that
    // called this method.
    socketChannel?.register(selector, SelectionKey.OP_READ)
  }

  companion object {
    /**
     * The intent targets this service and is intended for binding, since onBind is what starts the
     * server and broadcast threads.
     */
    fun createIntent(context: Context): Intent {
      return Intent(context, TeacherLiveClassService::class.java)
    }
  }
}
