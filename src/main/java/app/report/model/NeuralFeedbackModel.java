/*
 * Immutable value holder for one feedback result: a NeuralType, five text fields and a list of
 * chart Entry points from the MPAndroidChart library. The constructor checks five of its
 * parameters for null, while rank and entrySet may be null. toString, hashCode and equals each
 * cover all seven fields and tolerate a null in any of them.
 */
package app.report.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import com.github.mikephil.charting.data.Entry;

public final class NeuralFeedbackModel {
    public final String bestValue;
    public final List<Entry> entrySet;
    public final String fitness;
    public final NeuralType neuralType;
    public final String rank;
    public final String stamina;
    public final String suggest;

    /**
     * Kotlin's Intrinsics check throws when neuralType, bestValue, fitness, stamina or suggest is
     * null; rank and entrySet are stored without a check. The wildcard list is cast to List<Entry>
     * and kept as the same reference, so later changes made through the caller's list show up here
     * too.
     */
    public NeuralFeedbackModel(NeuralType neuralType, String bestValue, String fitness, String stamina, String suggest, String rank, List<? extends Entry> entrySet) {
        Intrinsics.checkNotNullParameter(neuralType, "neuralType");
        Intrinsics.checkNotNullParameter(bestValue, "bestValue");
        Intrinsics.checkNotNullParameter(fitness, "fitness");
        Intrinsics.checkNotNullParameter(stamina, "stamina");
        Intrinsics.checkNotNullParameter(suggest, "suggest");
        this.neuralType = neuralType;
        this.bestValue = bestValue;
        this.fitness = fitness;
        this.stamina = stamina;
        this.suggest = suggest;
        this.rank = rank;
        this.entrySet = (List<Entry>) entrySet;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NeuralFeedbackModel(neuralType=");
        builder.append(this.neuralType);
        builder.append(", bestValue=");
        builder.append(this.bestValue);
        builder.append(", fitness=");
        builder.append(this.fitness);
        builder.append(", stamina=");
        builder.append(this.stamina);
        builder.append(", suggest=");
        builder.append(this.suggest);
        builder.append(", rank=");
        builder.append(this.rank);
        builder.append(", entrySet=");
        List<Entry> list = this.entrySet;
        builder.append(list);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        NeuralType neuralType = this.neuralType;
        int i = 0;
        // Fields are folded in a fixed order, each step adding one field's hash (0 for null) and
        // multiplying by 31. With every field null the result is 0; with only rank hashing to 7 it
        // is 7*31 = 217.
        int hashCode = (neuralType != null ? neuralType.hashCode() : 0) * 31;
        String bestValue = this.bestValue;
        int hashCode2 = (hashCode + (bestValue != null ? bestValue.hashCode() : 0)) * 31;
        String fitness = this.fitness;
        int hashCode3 = (hashCode2 + (fitness != null ? fitness.hashCode() : 0)) * 31;
        String stamina = this.stamina;
        int hashCode4 = (hashCode3 + (stamina != null ? stamina.hashCode() : 0)) * 31;
        String suggest = this.suggest;
        int hashCode5 = (hashCode4 + (suggest != null ? suggest.hashCode() : 0)) * 31;
        String rank = this.rank;
        int hashCode6 = (hashCode5 + (rank != null ? rank.hashCode() : 0)) * 31;
        List<Entry> list = this.entrySet;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode6 + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NeuralFeedbackModel) {
                NeuralFeedbackModel neuralFeedbackModel = (NeuralFeedbackModel) obj;
                // Intrinsics.areEqual compares null-safely, so two instances with null rank and
                // null entrySet are equal when the rest match; entrySet uses List.equals, which
                // compares elements in order.
                if (Intrinsics.areEqual(this.neuralType, neuralFeedbackModel.neuralType) && Intrinsics.areEqual(this.bestValue, neuralFeedbackModel.bestValue) && Intrinsics.areEqual(this.fitness, neuralFeedbackModel.fitness) && Intrinsics.areEqual(this.stamina, neuralFeedbackModel.stamina) && Intrinsics.areEqual(this.suggest, neuralFeedbackModel.suggest) && Intrinsics.areEqual(this.rank, neuralFeedbackModel.rank) && Intrinsics.areEqual(this.entrySet, neuralFeedbackModel.entrySet)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
