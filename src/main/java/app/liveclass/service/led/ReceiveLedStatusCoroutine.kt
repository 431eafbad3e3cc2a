/*
 * Runs a receive loop on the service's socket for as long as the calling coroutine stays active.
 * Each datagram becomes a UdpDataWrapper through an ObjectInputStream that resolves only classes
 * from a fixed list of package prefixes. On the LED path, a LedInfo whose classId equals the
 * service's startTime updates the service's isActive flag, and a change is passed to deviceState
 * on the main dispatcher. Errors from one packet are caught and the loop moves on to the next
 * receive.
 */
package app.liveclass.service.led

import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.net.DatagramPacket
import java.net.SocketException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import tech.velvivan.jalrivia.liveclass.data.models.LedInfo
import tech.velvivan.jalrivia.liveclass.data.models.UdpDataWrapper
import tech.velvivan.jalrivia.liveclass.data.services.local.StudentUdpService
import y0.l.a.g

private val udpDataPackages = listOf(
  "java.lang.",
  "java.util.",
  "kotlin.",
  "tech.velvivan.jalrivia.liveclass.data.models."
)

private fun udpObjectInputStream(buf: ByteArray): ObjectInputStream =
  object : ObjectInputStream(ByteArrayInputStream(buf)) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
      val name = if (desc.name.startsWith("[")) {
        // Array class names are reduced to their element type, so [Ljava.lang.String; is checked
        // as java.lang.String.
        desc.name.trimStart('[').removePrefix("L").removeSuffix(";")
      } else {
        desc.name
      }
      if (name.length > 1 && udpDataPackages.none { name.startsWith(it) }) {
        throw InvalidClassException(desc.name, "Unexpected class in UDP data")
      }
      return super.resolveClass(desc)
    }
  }

suspend fun StudentUdpService.receiveLedStatusCoroutine(packet: DatagramPacket) {
  if (socket == null) return
  while (coroutineContext.isActive) {
    try {
      socket?.receive(packet)
      val buf = packet.data
      val ois = udpObjectInputStream(buf)
      val udpData = ois.readObject() as UdpDataWrapper
      if (udpData.path == "tech.velvivan.jalrivia/headband/led") {
        val ledInfo = udpData.data as LedInfo
        g.a("StudentUdpService, new led info received $ledInfo")
        if (ledInfo.classId == startTime) {
          // Only a change in the switch reaches deviceState, so repeated packets with the same
          // state cause no main-thread work.
          if (isActive != ledInfo.ledSwitch) {
            isActive = ledInfo.ledSwitch
            withContext(Dispatchers.Main) {
              deviceState?.setLoading(this@receiveLedStatusCoroutine.isActive)
            }
          }
        }
      }
    } catch (e: SocketException) {
      g.c(e, "StudentUdpService, Student prob socket closed")
    } catch (e: Exception) {
      g.c(e, "StudentUdpService, Deserialize error")
    }
  }
}
