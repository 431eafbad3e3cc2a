/*
 * Request body pairing a class id with a plan id.
 */
package tech.velvivan.jalrivia.liveclass.data.models

data class AddLiveClassRequest(val classId: Long, val planId: Long)
