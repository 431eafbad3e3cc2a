/*
 * Fetches a focus evaluation report by record id and maps the response into
 * FocusEvaluationReportModel. Any exception from the call or the mapping is replaced by whatever
 * ErrorMapper.map returns, and that is thrown.
 */
package app.report.repository

import app.focus.report.mapToModel
import app.network.mapper.ErrorMapper
import app.report.model.FocusEvaluationReportModel
import report.data.api.FocusEvaluationService

class FocusReportRepository (private val reportApiService: FocusEvaluationService) {

    suspend fun getEvaluationReport(recordId: String): FocusEvaluationReportModel {
        return try {
            val response = reportApiService.getFocusEvaluationReport(recordId)
            response.mapToModel()
        } catch (t: Exception) {
            throw ErrorMapper.map(t)
        }
    }

}
