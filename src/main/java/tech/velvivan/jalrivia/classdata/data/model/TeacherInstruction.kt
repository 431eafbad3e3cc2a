/*
 * Serializable value naming an address and port, plus whether an LED should be on.
 */
package tech.velvivan.jalrivia.classdata.data.model

import java.io.Serializable

data class TeacherInstruction(
    val ipAddress: String,
    val port: Int,
    val shouldLEDTurnedOn: Boolean
) : Serializable
