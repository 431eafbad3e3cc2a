package app.focus.main.report.training;

import androidx.lifecycle.MutableLiveData;

import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.TrainingType;

/**
 * Holds the current training choice, which starts as PROMOTE with FOCUS evaluation. The active
 * flag starts false and is a plain field that observers are not notified about.
 */
public final class TrainingStateHolder implements app.focus.common.service.TrainingStateHolder {
    public final MutableLiveData<TrainingType> trainingType = new MutableLiveData<>(TrainingType.PROMOTE);
    public final MutableLiveData<EvaluationType> evaluationType = new MutableLiveData<>(EvaluationType.FOCUS);


    @Override
    public MutableLiveData<TrainingType> getTrainingTypeLiveData() {
        return this.trainingType;
    }

    @Override
    public MutableLiveData<EvaluationType> getEvaluationTypeLiveData() {
        return this.evaluationType;
    }

    public boolean enabled;

    @Override
    public boolean isActive() {
        return this.enabled;
    }

    @Override
    public void setActive(boolean value) {
        this.enabled = value;
    }
}
