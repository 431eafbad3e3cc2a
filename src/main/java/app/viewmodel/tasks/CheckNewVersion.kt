package app.viewmodel.tasks

import app.data.DataStore
import y0.l.a.g

class CheckNewVersion {
    suspend operator fun invoke() {
        try {
            // Skipped when answerCache is null; exceptions never reach the caller.
            DataStore.answerCache?.saveRecord("class")
        } catch (e: Exception) {
            g.c(e, "checkNewVersion")
        }

    }
}
