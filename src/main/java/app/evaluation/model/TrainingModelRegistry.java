/*
 * Holds one static, mutable list of TrainingModel instances, shared across the whole process.
 */
package app.evaluation.model;

import java.util.ArrayList;

public final class TrainingModelRegistry {
    public static final ArrayList<TrainingModel> models = new ArrayList<>();
}
