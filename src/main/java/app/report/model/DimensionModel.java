/*
 * Holds one scored entry made of a label, a rank, a double score and top text. equals and hashCode
 * cover all four fields, so entries with the same values compare equal inside
 * DimensionMediumModel's list.
 */
package app.report.model;

import b1.t.c.j;

public final class DimensionModel {

  public final String rank;
  public final String top;
  public final double score;
  public final String label;

  public DimensionModel(String label, String rank, double score, String top) {
    j.e(label, "label");
    j.e(rank, "rank");
    j.e(top, "top");
    this.label = label;
    this.rank = rank;
    this.score = score;
    this.top = top;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof DimensionModel) {
        DimensionModel dimensionModel = (DimensionModel) o;
        // Double.compare treats NaN scores as equal to each other and keeps 0.0 and -0.0 apart,
        // which matches Double.hashCode below.
        if (j.a(this.label, dimensionModel.label)
            && j.a(this.rank, dimensionModel.rank)
            && Double.compare(this.score, dimensionModel.score) == 0
            && j.a(this.top, dimensionModel.top)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String label = this.label;
    int rankHash = 0;
    int labelHash;
    if (label != null) {
      labelHash = label.hashCode();
    } else {
      labelHash = 0;
    }
    String rank = this.rank;
    if (rank != null) {
      rankHash = rank.hashCode();
    }
    // The four hashes fold with multiplier 31 in the order label, rank, score, top; a null string
    // adds 0.
    return (((labelHash * 31 + rankHash) * 31 + Double.hashCode(this.score)) * 31) + ((top != null) ? top.hashCode() : 0);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("DimensionModel(label=");
    builder.append(this.label);
    builder.append(", rank=");
    builder.append(this.rank);
    builder.append(", score=");
    builder.append(this.score);
    builder.append(", top=");
    builder.append(this.top);
    builder.append(")");
    return builder.toString();
  }
}
