package app.storage.prefs

/** PrefsHelper's string read as Kotlin callers write it: a missing key reads as [defValue]. */
fun PrefsHelper.getString(key: String, defValue: String = ""): String = PrefsHelper.getString(this, key, defValue, 0, null)
