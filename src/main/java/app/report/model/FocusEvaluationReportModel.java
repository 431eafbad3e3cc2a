/*
 * Top-level evaluation report holding a name, a time text, a DimensionReportModel and a
 * NeuralFeedbackReportModel. The constructor stores all four as given, so any of them may be null,
 * and equals, hashCode and toString are written to cope with that. The nested models take part in
 * hashing through their own hashCode methods.
 */
package app.report.model;

import b1.t.c.j;

public final class FocusEvaluationReportModel {

  public final String name;

  public final String time;

  public final DimensionReportModel dimensionReportModel;

  public final NeuralFeedbackReportModel neuralFeedbackReport;

  /**
   * The arguments are stored without null handling, so a null nested report is allowed here. Code
   * that reads it must check for null.
   */
  public FocusEvaluationReportModel(String name, String time, DimensionReportModel dimensionReportModel, NeuralFeedbackReportModel neuralFeedbackReport) {
    this.name = name;
    this.time = time;
    this.dimensionReportModel = dimensionReportModel;
    this.neuralFeedbackReport = neuralFeedbackReport;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof FocusEvaluationReportModel) {
        FocusEvaluationReportModel focusEvaluationReportModel = (FocusEvaluationReportModel) o;
        // The comparison covers all four fields, so two reports count as equal only when their
        // nested dimension and feedback reports also match.
        if (j.a(this.name, focusEvaluationReportModel.name)
            && j.a(this.time, focusEvaluationReportModel.time)
                && j.a(this.dimensionReportModel, focusEvaluationReportModel.dimensionReportModel)
                && j.a(this.neuralFeedbackReport, focusEvaluationReportModel.neuralFeedbackReport)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String name = this.name;
    int feedbackHash = 0;
    int nameHash;
    if (name != null) {
      nameHash = name.hashCode();
    } else {
      nameHash = 0;
    }
    String time = this.time;
    int timeHash;
    if (time != null) {
      timeHash = time.hashCode();
    } else {
      timeHash = 0;
    }
    DimensionReportModel  dimensionReportModel = this.dimensionReportModel;
    int dimensionHash;
    if (dimensionReportModel != null) {
      dimensionHash = dimensionReportModel.hashCode();
    } else {
      dimensionHash = 0;
    }
    // The neural feedback report's hash goes in last; a null report adds 0, the preset value of
    // feedbackHash.
    NeuralFeedbackReportModel  neuralFeedbackReport = this.neuralFeedbackReport;
    if (neuralFeedbackReport != null) {
      feedbackHash = neuralFeedbackReport.hashCode();
    }
    // All four hashes fold with multiplier 31 in field order; an object whose four fields are all
    // null hashes to 0.
    return (((nameHash * 31 + timeHash) * 31 + dimensionHash) * 31) + feedbackHash;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("FocusEvaluationReportModel(name=");
    builder.append(this.name);
    builder.append(", time=");
    builder.append(this.time);
    builder.append(", dimensionReportModel=");
    builder.append(this.dimensionReportModel);
    builder.append(", neuralFeedbackReport=");
    builder.append(this.neuralFeedbackReport);
    builder.append(")");
    return builder.toString();
  }
}
