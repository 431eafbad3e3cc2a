/*
 * Combines the inner and outer DimensionMediumModel, an LciModel and a suggestion string into one
 * dimension report. The class only holds values: hashCode folds the nested models' own hashCode
 * results together with the suggestion's hash, and equals compares the same four fields.
 */
package app.report.model;

import b1.t.c.j;

public final class DimensionReportModel {

  public final DimensionMediumModel innerModel;
  public final DimensionMediumModel outerModel;
  /**
   * LciModel carrying content, judgment and score; its hashCode feeds into this model's hash.
   */
  public final LciModel lci;
  public final String dimensionSuggest;

  public DimensionReportModel(DimensionMediumModel innerModel, DimensionMediumModel outerModel,
      LciModel lci, String dimensionSuggest) {
    j.e(innerModel, "innerModel");
    j.e(outerModel, "outerModel");
    j.e(lci, "lci");
    j.e(dimensionSuggest, "dimensionSuggest");
    this.innerModel = innerModel;
    this.outerModel = outerModel;
    this.lci = lci;
    this.dimensionSuggest = dimensionSuggest;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof DimensionReportModel) {
        DimensionReportModel dimensionReportModel = (DimensionReportModel) o;
        if (j.a(this.innerModel, dimensionReportModel.innerModel)
            && j.a(this.outerModel, dimensionReportModel.outerModel)
            && j.a(this.lci, dimensionReportModel.lci)
            && j.a(this.dimensionSuggest, dimensionReportModel.dimensionSuggest)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    DimensionMediumModel innerModel = this.innerModel;
    int suggestHash = 0;
    int innerHash;
    if (innerModel != null) {
      innerHash = innerModel.hashCode();
    } else {
      innerHash = 0;
    }
    DimensionMediumModel outerModel = this.outerModel;
    int outerHash;
    if (outerModel != null) {
      outerHash = outerModel.hashCode();
    } else {
      outerHash = 0;
    }
    // partial is already multiplied by 31, so lciHash is added without another multiply below. The
    // result is still ((inner*31+outer)*31+lci)*31+suggest, the same fold the other models use.
    final int partial = (innerHash * 31 + outerHash) * 31;
    LciModel lci = this.lci;
    int lciHash;
    if (lci != null) {
      lciHash = lci.hashCode();
    } else {
      lciHash = 0;
    }
    String dimensionSuggest = this.dimensionSuggest;
    if (dimensionSuggest != null) {
      suggestHash = dimensionSuggest.hashCode();
    }
    // A null lci or suggestion would add 0 here.
    return (partial + lciHash) * 31 + suggestHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("DimensionReportModel(innerModel=");
    builder.append(this.innerModel);
    builder.append(", outerModel=");
    builder.append(this.outerModel);
    builder.append(", lci=");
    builder.append(this.lci);
    builder.append(", dimensionSuggest=");
    builder.append(this.dimensionSuggest);
    builder.append(")");
    return builder.toString();
  }
}
