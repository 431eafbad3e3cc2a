/*
 * Shares the current training and evaluation types as e0 values, along with a settable active flag
 * and a read-only promote flag.
 */
package app.training.api;

import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.TrainingType;

import x0.n.e0;

public interface TrainingStateHolder {
    e0<TrainingType> getTrainingTypeLiveData();

    e0<EvaluationType> getEvaluationTypeLiveData();

    void setActive(boolean value);

    boolean isActive();

    boolean getPromoteFlag();
}
