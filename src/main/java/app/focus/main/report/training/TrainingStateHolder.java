/*
 * Backs app.training.api.TrainingStateHolder with two e0 holders that start at
 * TrainingType.PROMOTE and EvaluationType.FOCUS. The getters return the fields themselves, so
 * every caller shares the same instances. Two plain boolean fields back isActive/setActive and
 * getPromoteFlag.
 */
package app.focus.main.report.training;

import x0.n.e0;

import tech.velvivan.componentbase.data.model.EvaluationType;
import tech.velvivan.componentbase.data.model.TrainingType;

public final class TrainingStateHolder implements app.training.api.TrainingStateHolder {
    public final e0<TrainingType> trainingType = new e0<>(TrainingType.PROMOTE);
    public final e0<EvaluationType> evaluationType = new e0<>(EvaluationType.FOCUS);


    @Override
    public e0<TrainingType> getTrainingTypeLiveData() {
        return this.trainingType;
    }

    @Override
    public e0<EvaluationType> getEvaluationTypeLiveData() {
        return this.evaluationType;
    }

    /**
     * Starts false, so isActive reports false until setActive(true) is called; the field is not
     * volatile or synchronized.
     */
    public boolean enabled;

    /** Whether the promote sub tab opens on its flagged tab; nothing sets it yet. */
    public boolean promoteFlag;

    @Override
    public boolean getPromoteFlag() {
        return this.promoteFlag;
    }

    @Override
    public boolean isActive() {
        return this.enabled;
    }

    @Override
    public void setActive(boolean value) {
        this.enabled = value;
    }
}
