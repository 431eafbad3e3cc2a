package app.training.api

/**
 * The suspending part of [TrainingSession], which Kotlin callers call as suspend functions:
 * refresh and countRecords may throw, syncSession does not.
 */
interface TrainingSessionSync {
    suspend fun refresh()

    suspend fun syncSession()

    suspend fun countRecords(): Int
}
