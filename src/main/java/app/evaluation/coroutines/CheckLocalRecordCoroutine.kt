/*
 * Waits one second, then reads the stored evaluation record and sets it on the view model's
 * evaluationRecord.
 */
package app.evaluation.coroutines

import kotlinx.coroutines.delay
import y0.l.a.g

class CheckLocalRecordCoroutine(private val viewModel: EvaluationResultViewModel) {
    suspend fun run() {
        delay(1000L)
        val evaluationRecord = viewModel.repository.getEvaluationRecord()
        g.a("checkLocalEvaluationRecord, evaluationRecord = $evaluationRecord")
        viewModel.evaluationRecord.setValue(evaluationRecord)
    }
}
