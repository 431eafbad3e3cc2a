/*
 * Pairs a class id with an LED switch flag that can change, in a Java-serializable form.
 */
package tech.velvivan.jalrivia.liveclass.data.models

import java.io.Serializable

data class LedInfo(val classId: Long, var ledSwitch: Boolean): Serializable {
    companion object {
        private const val serialVersionUID = -92029769L
    }
}
