/*
 * Pairs a path string with any payload so both travel as one Java-serialized object.
 */
package tech.velvivan.jalrivia.liveclass.data.models

import java.io.Serializable

data class UdpDataWrapper(
    val path: String,
    val data: Any?
) : Serializable {
    companion object {
        private const val serialVersionUID = -2875330983578249034L
    }
}
