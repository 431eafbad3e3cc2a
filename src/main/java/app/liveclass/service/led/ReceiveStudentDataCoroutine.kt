/*
 * Opens a UDP socket on port 49999, joins multicastGroup, then receives datagrams for as long as
 * the calling coroutine stays active. Each packet is deserialized with a package-prefix check on
 * every class it names. StudentAttentionData arriving on the EEG path is stored in
 * attentionByStudent under its userName, so each student keeps only the latest reading. Errors
 * while setting up or reading a packet are caught, and the loop continues.
 */
package app.liveclass.service.led

import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass
import java.net.DatagramPacket
import java.net.MulticastSocket
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.isActive
import tech.velvivan.jalrivia.liveclass.data.models.StudentAttentionData
import tech.velvivan.jalrivia.liveclass.data.models.UdpDataWrapper
import tech.velvivan.jalrivia.liveclass.data.services.local.TeacherUdpService
import y0.l.a.g
import app.liveclass.udpSocket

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

suspend fun TeacherUdpService.receiveStudentDataCoroutine() {
  try {
    socket = udpSocket(49999)
    socket?.joinGroup(multicastGroup)
  } catch (e: Exception) {
    g.c(e, "TeacherUdpService, Error when join multicast group")
  }
  // The loop starts only if a socket exists after the setup attempt.
  if (socket == null) return
  // One 1024-byte buffer and packet are reused for every receive, and a larger datagram is cut
  // down to fit the buffer.
  val buf = ByteArray(1024)
  val packet = DatagramPacket(buf, buf.size)
  while (coroutineContext.isActive) {
    try {
      socket?.receive(packet)
      val buf = packet.data
      val ois = udpObjectInputStream(buf)
      val packet = ois.readObject() as UdpDataWrapper
      if (packet.path == "tech.velvivan.jalrivia/student/eeg") {
        val data = packet.data as StudentAttentionData
        g.a("TeacherUdpService, receiveStudentData $data")
        attentionByStudent[data.userName] = data
      }
    } catch (e: Exception) {
      g.c(e, "TeacherUdpService, receiveStudentData")
    }
  }
}
