/*
 * Labels for the two training tabs. Each pairs the index sent to tab callbacks with its title
 * string resource; for both constants, labelIndex equals the ordinal.
 */
package e.a.b.f.a.adapter;

import tech.velvivan.jalrivia.full.R;

public enum TrainingLabelType {
    MEDITATION(0, R.string.training_label_meditation),
    NEURAL_FEEDBACK(1, R.string.training_label_neural_feedback);
    
    public final int labelIndex;
    public final int labelResId;

    private TrainingLabelType(int i, int i2) {
        this.labelIndex = i;
        this.labelResId = i2;
    }
}
