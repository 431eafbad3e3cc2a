package app.liveclass

import app.di.module.TeachingMappers
import java.net.InetAddress
import java.net.MulticastSocket
import java.net.NetworkInterface

/** The live class's UDP data as the teacher and student services send it: a Java-serialized object. */
fun Any.serialize(): ByteArray = TeachingMappers.serialize(this)

/**
 * A multicast socket on [port]; the system property jalrivia.udp.interface (an address of this machine, 127.0.0.1 in the
 * start and the tests) keeps its group traffic on that address's interface.
 */
fun udpSocket(port: Int): MulticastSocket = MulticastSocket(port).apply {
    System.getProperty("jalrivia.udp.interface")?.let { networkInterface = NetworkInterface.getByInetAddress(InetAddress.getByName(it)) }
}
