package app.preference.fragment

import app.data.DataStore

suspend fun syncLessonCache() {
    // Does nothing when lessonCache is null. Any Exception from the sync is swallowed.
    try {
        DataStore.lessonCache?.logout()
    } catch (e: Exception) {
        // A failed sync is ignored.
    }
}
