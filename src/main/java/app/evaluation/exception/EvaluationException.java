/*
 * A checked exception that carries only a description, used as its message.
 */
package app.evaluation.exception;

public final class EvaluationException extends Exception {

    public EvaluationException(String description) {
        super(description);
    }
}
