/*
 * Models the kinds of training step as subclasses of one abstract base that stores a fixed type
 * string: a dimension step holding a list of DimensionGameModel games, a questions step holding
 * only a route, a meditation step with a course video, and a neural feedback step with a web
 * address. Each subclass sets its type by passing a literal to the base constructor, along with
 * null for the unused marker argument. Each subclass has value-style equals, hashCode and toString
 * over its own fields only; the type string never takes part, since the instanceof checks already
 * keep subclasses apart.
 */
package app.evaluation.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class TrainingModel {
    /**
     * Set once per subclass to "dimension", "questions", "meditation" or "nerualfeedback"; code
     * that matches on it must use these exact spellings.
     */
    public final String type;

    public static final class DimensionModel extends TrainingModel {
        public final List<DimensionGameModel> dimensionGameList;
        public final String destRoutePath;

        /**
         * check acts as a bit mask, so a caller that wants the default starter route may pass any
         * path, even null. Example: check 2 or 3 picks the default, while check 0 or 1 keeps the
         * argument.
         */
        public DimensionModel(List<DimensionGameModel> list, String destRoutePath, int check) {
            super("dimension", null);
            // Bit 2 of check selects the default route
            destRoutePath = (check & 2) != 0 ? "/evaluation/dimension_game_starter" : destRoutePath;
            // The list is stored as passed, so later changes the caller makes to it also change
            // this model's equals and hashCode results.
            this.dimensionGameList = list;
            this.destRoutePath = destRoutePath;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof DimensionModel) {
                DimensionModel that = (DimensionModel) other;
                // List equality depends on order, so the same games in a different order make the
                // models unequal.
                return Intrinsics.areEqual(this.dimensionGameList, that.dimensionGameList) &&
                        Intrinsics.areEqual(this.destRoutePath, that.destRoutePath);
            }
            return false;
        }

        public int hashCode() {
            // A null list or route adds 0; otherwise List.hashCode folds each game's hashCode in
            // order.
            int result = dimensionGameList != null ? dimensionGameList.hashCode() : 0;
            result = 31 * result + (destRoutePath != null ? destRoutePath.hashCode() : 0);
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("DimensionModel(dimensionGameList=");
            sb.append(this.dimensionGameList);
            sb.append(", destRoutePath=");
            sb.append(this.destRoutePath);
            sb.append(")");
            return sb.toString();
        }
    }


    public static final class LearningAbilityModel extends TrainingModel {
        public final String destRoutePath;

        /**
         * Holds only a route; two instances are equal when their routes are equal or both null.
         */
        public LearningAbilityModel(String destRoutePath) {
            super("questions", null);
            this.destRoutePath = destRoutePath;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof LearningAbilityModel) {
                LearningAbilityModel that = (LearningAbilityModel) other;
                return Intrinsics.areEqual(this.destRoutePath, that.destRoutePath);
            }
            return false;
        }

        public int hashCode() {
            // A null route hashes to 0, which matches equals treating two null routes as equal.
            String str = this.destRoutePath;
            if (str != null) {
                return str.hashCode();
            }
            return 0;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LearningAbilityModel(destRoutePath=");
            sb.append(this.destRoutePath);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class MeditationModel extends TrainingModel {
        public final String courseVideoUrl;
        public final String destRoutePath;
        /**
         * trainingId and trainingName are not final yet feed equals and hashCode, so they must not
         * change while the model is in a hash-based collection.
         */
        public long trainingId;
        public String trainingName;

        public MeditationModel(long trainingId, String trainingName, String courseVideoUrl, String destRoutePath) {
            super("meditation", null);
            this.trainingId = trainingId;
            this.trainingName = trainingName;
            this.courseVideoUrl = courseVideoUrl;
            this.destRoutePath = destRoutePath;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof MeditationModel) {
                MeditationModel that = (MeditationModel) other;
                return this.trainingId == that.trainingId &&
                        Intrinsics.areEqual(this.trainingName, that.trainingName) &&
                        Intrinsics.areEqual(this.courseVideoUrl, that.courseVideoUrl) &&
                        Intrinsics.areEqual(this.destRoutePath, that.destRoutePath);
            }
            return false;
        }

        public int hashCode() {
            // The same 31-multiplier fold as DimensionGameModel, with each null string adding 0.
            int result = Long.hashCode(this.trainingId);
            result = 31 * result + (this.trainingName != null ? this.trainingName.hashCode() : 0);
            result = 31 * result + (this.courseVideoUrl != null ? this.courseVideoUrl.hashCode() : 0);
            result = 31 * result + (this.destRoutePath != null ? this.destRoutePath.hashCode() : 0);
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("MeditationModel(trainingId=");
            sb.append(this.trainingId);
            sb.append(", trainingName=");
            sb.append(this.trainingName);
            sb.append(", courseVideoUrl=");
            sb.append(this.courseVideoUrl);
            sb.append(", destRoutePath=");
            sb.append(this.destRoutePath);
            sb.append(")");
            return sb.toString();
        }
    }

    public static final class NeuralFeedbackModel extends TrainingModel {
        /**
         * Every field here is mutable and used in equals and hashCode, so the same rule about
         * hash-based collections applies.
         */
        public int duration;
        public String localIndex;
        public String trainingName;
        public String webUrl;
        public long trainingId;

        public NeuralFeedbackModel(long trainingId, String trainingName, String localIndex, int duration, String webUrl) {
            super("nerualfeedback", null);
            this.trainingId = trainingId;
            this.trainingName = trainingName;
            this.localIndex = localIndex;
            this.duration = duration;
            this.webUrl = webUrl;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof NeuralFeedbackModel) {
                NeuralFeedbackModel that = (NeuralFeedbackModel) other;
                return this.trainingId == that.trainingId &&
                        Intrinsics.areEqual(this.trainingName, that.trainingName) &&
                        Intrinsics.areEqual(this.localIndex, that.localIndex) &&
                        this.duration == that.duration &&
                        Intrinsics.areEqual(this.webUrl, that.webUrl);
            }
            return false;
        }

        public int hashCode() {
            int result = Long.hashCode(this.trainingId);
            result = 31 * result + (this.trainingName != null ? this.trainingName.hashCode() : 0);
            result = 31 * result + (this.localIndex != null ? this.localIndex.hashCode() : 0);
            // duration goes in as its raw int value, as it does in DimensionGameModel.
            result = 31 * result + this.duration;
            result = 31 * result + (this.webUrl != null ? this.webUrl.hashCode() : 0);
            return result;
        }

        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NeuralFeedbackModel(trainingId=");
            sb.append(this.trainingId);
            sb.append(", trainingName=");
            sb.append(this.trainingName);
            sb.append(", localIndex=");
            sb.append(this.localIndex);
            sb.append(", duration=");
            sb.append(this.duration);
            sb.append(", webUrl=");
            sb.append(this.webUrl);
            sb.append(")");
            return sb.toString();
        }
    }

    /**
     * The marker argument is never read; it only sets this constructor apart, and every subclass
     * passes null for it.
     */
    public TrainingModel(String type, DefaultConstructorMarker marker) {
        this.type = type;
    }
}
