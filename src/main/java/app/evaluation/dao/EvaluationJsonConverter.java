/*
 * Empty final class; RecordDaoImpl holds one instance as its converter field.
 */
package app.evaluation.dao;

public final class EvaluationJsonConverter {

    public EvaluationJsonConverter() {
    }
}
