package tech.velvivan.base.utils

import android.util.Log
import java.io.ByteArrayInputStream
import java.io.InvalidClassException
import java.io.ObjectInputStream
import java.io.ObjectStreamClass

private val liveClassDataPackages = listOf("java.lang.", "tech.velvivan.jalrivia.classdata.data.model.")

/** The object that [app.liveclass.serialize] wrote into these bytes (the live class's TCP and UDP data). */
@Suppress("UNCHECKED_CAST")
fun <T> ByteArray.deserialize(): T = object : ObjectInputStream(ByteArrayInputStream(this)) {
    override fun resolveClass(desc: ObjectStreamClass): Class<*> {
        if (liveClassDataPackages.none { desc.name.startsWith(it) }) {
            throw InvalidClassException(desc.name, "Unexpected class in live class data")
        }
        return super.resolveClass(desc)
    }
}.use { it.readObject() as T }

/** This value with one decimal, as the dashboard shows a battery level. */
fun Float.formatFloat(): String = String.format("%.1f", this)

fun logD(message: String) {
  Log.d("jalrivia", message)
}

fun logI(message: String) {
  Log.i("jalrivia", message)
}
