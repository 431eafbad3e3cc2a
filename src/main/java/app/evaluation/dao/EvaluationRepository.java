/*
 * Declares the evaluation storage operations in Kotlin suspend-function form: each method takes a
 * Continuation as its last argument and returns Object. That Object is either the result or the
 * COROUTINE_SUSPENDED marker, in which case the result arrives later through the continuation.
 */
package app.evaluation.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationItem;
import tech.velvivan.jalrivia.evaluation.data.model.EvaluationRecord;

public interface EvaluationRepository extends EvaluationDao {

    Object clearRecords(Continuation<? super Unit> continuation);

    Object insertRecord(EvaluationRecord evaluationRecord, Continuation<? super Unit> continuation);

    Object getAllItems(Continuation<? super List<EvaluationItem>> continuation);

    Object clearItems(Continuation<? super Unit> continuation);

    Object insertItems(List<EvaluationItem> list, Continuation<? super Unit> continuation);

    Object getRecord(Continuation<? super EvaluationRecord> continuation);

    Object updateItem(EvaluationItem evaluationItem, Continuation<? super Unit> continuation);

}
