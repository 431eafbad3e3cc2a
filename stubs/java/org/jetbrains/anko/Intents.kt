/* Stand-in: Anko's intent helper (not served); hands on to the app's Anko stand-in e1.a.a.b.a. */
package org.jetbrains.anko

import android.content.Context
import android.content.Intent

inline fun <reified T : Any> Context.intentFor(vararg params: Pair<String, Any?>): Intent =
    e1.a.a.b.a.a(this, T::class.java, arrayOf(*params))
