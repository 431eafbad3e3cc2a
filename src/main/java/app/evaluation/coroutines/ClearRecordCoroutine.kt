/*
 * Clears the stored evaluation items, then the record, then awaits DataStore.classCache when it is
 * non-null.
 */
package app.evaluation.coroutines

import app.data.DataStore

class ClearRecordCoroutine(private val viewModel: EvaluationResultViewModel) {
    suspend fun run() {
        viewModel.repository.clearEvaluationItem()
        viewModel.repository.clearEvaluationRecord()
        DataStore.classCache?.awaitReady()
    }
}
