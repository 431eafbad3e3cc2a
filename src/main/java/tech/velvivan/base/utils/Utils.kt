package tech.velvivan.base.utils

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.ObjectInputStream

/** The object that [app.liveclass.serialize] wrote into these bytes (the live class's TCP and UDP data). */
@Suppress("UNCHECKED_CAST")
fun <T> ByteArray.deserialize(): T = ObjectInputStream(ByteArrayInputStream(this)).use { it.readObject() as T }

/** This value with one decimal, as the dashboard shows a battery level. */
fun Float.formatFloat(): String = String.format("%.1f", this)

fun logD(message: String) {
  Log.d("jalrivia", message)
}

fun logI(message: String) {
  Log.i("jalrivia", message)
}
