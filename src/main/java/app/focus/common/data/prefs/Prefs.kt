package app.focus.common.data.prefs

import app.storage.prefs.PrefsHelper

/** The stored flag [key]; false while it was never written. */
fun PrefsHelper.readBoolean(key: String): Boolean = getBoolean(key, false)
