package app.training.api

/**
 * The suspending part of [TrainingSession], which Kotlin callers call as suspend functions:
 * refresh and fetchFocusCoins may throw, logout does not.
 */
interface TrainingSessionSync {
    suspend fun refresh()

    suspend fun logout()

    suspend fun fetchFocusCoins(): Int
}
