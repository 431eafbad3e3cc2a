/*
 * Lists the training kinds, each with an integer code from 0 to 3 and the string resource id used
 * as its title.
 */
package tech.velvivan.componentbase.data.model;

import tech.velvivan.jalrivia.full.R;

public enum TrainingType {

    PROMOTE(0, R.string.componentbase_promote_training_type),

    EVALUATION(1, R.string.componentbase_evaluation_training_type),

    TRAINING(2, R.string.componentbase_training_training_type),

    TASK(3, R.string.componentbase_task_type);

    private final int type;

    /**
     * Holds a string resource id, not text, so callers must resolve it through Android resources.
     */
    private final int title;

    TrainingType(int type, int title) {
        this.type = type;
        this.title = title;
    }

    public final int getTitle() {
        return title;
    }

    public final int getType() {
        return type;
    }
}
