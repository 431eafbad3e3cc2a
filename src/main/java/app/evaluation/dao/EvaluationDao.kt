package app.evaluation.dao

import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord

/**
 * The local evaluation store as the repository calls it; [EvaluationRepository] (Room, through
 * EvaluationRepositoryImpl) implements it.
 */
interface EvaluationDao {
    suspend fun clearRecords()

    suspend fun insertRecord(evaluationRecord: EvaluationRecord)

    suspend fun getAllItems(): List<EvaluationItem>

    suspend fun clearItems()

    suspend fun insertItems(list: List<EvaluationItem>)

    suspend fun getRecord(): EvaluationRecord?

    suspend fun updateItem(evaluationItem: EvaluationItem)
}
