/*
 * Pairs two NeuralFeedbackModel results, one held as focus and one as relax, into a single value
 * with field-wise toString, hashCode and equals.
 */
package app.report.model;

import kotlin.jvm.internal.Intrinsics;

public final class NeuralFeedbackReportModel {
    public final NeuralFeedbackModel focus;
    public final NeuralFeedbackModel relax;

    /**
     * Neither argument is checked, so either side may be null; hashCode, equals and toString all
     * accept that.
     */
    public NeuralFeedbackReportModel(NeuralFeedbackModel focus, NeuralFeedbackModel relax) {
        this.focus = focus;
        this.relax = relax;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("NeuralFeedbackReportModel(focus=");
        builder.append(this.focus);
        builder.append(", relax=");
        builder.append(this.relax);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public int hashCode() {
        NeuralFeedbackModel focus = this.focus;
        int i = 0;
        // The result is the focus hash times 31 plus the relax hash, with 0 for null. Both null
        // gives 0, and only relax present gives exactly relax.hashCode().
        int hashCode = (focus != null ? focus.hashCode() : 0) * 31;
        NeuralFeedbackModel relax = this.relax;
        if (relax != null) {
            i = relax.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof NeuralFeedbackReportModel) {
                NeuralFeedbackReportModel neuralFeedbackReportModel = (NeuralFeedbackReportModel) obj;
                if (Intrinsics.areEqual(this.focus, neuralFeedbackReportModel.focus) && Intrinsics.areEqual(this.relax, neuralFeedbackReportModel.relax)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
}
