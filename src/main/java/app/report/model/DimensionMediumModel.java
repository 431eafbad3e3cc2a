/*
 * Groups one set of dimension scores: a DimensionType, the list of DimensionModel entries, an
 * overall score, a rank and suggestion text. The class has no parceling. equals and hashCode use
 * all five fields, hashed in the order type, list, score, rank, suggestion.
 */
package app.report.model;

import b1.t.c.j;

import java.util.List;

public final class DimensionMediumModel {

  /**
   * Either OUTER or INNER; DimensionReportModel holds one instance in each of its innerModel and
   * outerModel fields.
   */
  public final DimensionType dimensionType;
  public final double dimensionScore;
  public final String dimensionSuggest;
  public final List<DimensionModel> dimension;
  public final String dimensionRank;

  public DimensionMediumModel(DimensionType dimensionType, List<DimensionModel> dimension,
      double dimensionScore, String dimensionRank, String dimensionSuggest) {
    j.e(dimensionType, "dimensionType");
    j.e(dimension, "dimension");
    j.e(dimensionRank, "dimensionRank");
    j.e(dimensionSuggest, "dimensionSuggest");
    this.dimensionType = dimensionType;
    this.dimension = dimension;
    this.dimensionScore = dimensionScore;
    this.dimensionRank = dimensionRank;
    this.dimensionSuggest = dimensionSuggest;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof DimensionMediumModel) {
        DimensionMediumModel dimensionMediumModel = (DimensionMediumModel) o;
        // The score is compared with Double.compare, so a NaN score equals another NaN, while 0.0
        // and -0.0 differ. This agrees with Double.hashCode in hashCode.
        if (j.a(this.dimensionType, dimensionMediumModel.dimensionType)
            && j.a(this.dimension, dimensionMediumModel.dimension)
            && Double.compare(this.dimensionScore, dimensionMediumModel.dimensionScore) == 0
            && j.a(this.dimensionRank, dimensionMediumModel.dimensionRank)
            && j.a(this.dimensionSuggest, dimensionMediumModel.dimensionSuggest)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    DimensionType dimensionType = this.dimensionType;
    int rankHash = 0;
    int typeHash;
    if (dimensionType != null) {
      typeHash = dimensionType.hashCode();
    } else {
      typeHash = 0;
    }
    List<DimensionModel> dimension = this.dimension;
    // partial already folds the type, list and score hashes. Double.hashCode combines the high and
    // low 32 bits of the score's bit pattern.
    final int partial = (typeHash * 31 + ((dimension != null) ? dimension.hashCode() : 0)) * 31 + Double.hashCode(this.dimensionScore);
    String dimensionRank = this.dimensionRank;
    if (dimensionRank != null) {
      rankHash = dimensionRank.hashCode();
    }
    String dimensionSuggest = this.dimensionSuggest;
    int suggestHash = 0;
    if (dimensionSuggest != null) {
      suggestHash = dimensionSuggest.hashCode();
    }
    // rank and suggestion are folded in last with the same multiplier, and a null field counts as
    // 0.
    return (partial * 31 + rankHash) * 31 + suggestHash;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("DimensionMediumModel(dimensionType=");
    builder.append(this.dimensionType);
    builder.append(", dimension=");
    builder.append(this.dimension);
    builder.append(", dimensionScore=");
    builder.append(this.dimensionScore);
    builder.append(", dimensionRank=");
    builder.append(this.dimensionRank);
    builder.append(", dimensionSuggest=");
    builder.append(this.dimensionSuggest);
    builder.append(")");
    return builder.toString();
  }
}
