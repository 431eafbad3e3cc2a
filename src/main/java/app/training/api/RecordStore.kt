/*
 * Saves a record under its string id; as a suspend function, it must be called from a coroutine.
 */
package app.training.api

interface RecordStore {
    suspend fun saveRecord(id: String)
}
