/*
 * Holds content text, judgment text and an int score; DimensionReportModel keeps one in its lci
 * field. equals and hashCode cover all three fields.
 */
package app.report.model;

import b1.t.c.j;

public final class LciModel {

  public final String content;
  public final String judgment;
  public final int score;

  public LciModel(String content, String judgment, int score) {
    j.e(content, "content");
    j.e(judgment, "judgment");
    this.content = content;
    this.judgment = judgment;
    this.score = score;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof LciModel) {
        LciModel lciModel = (LciModel) o;
        // Strings are compared first and the score last; all three must match.
        if (j.a(this.content, lciModel.content)
            && j.a(this.judgment, lciModel.judgment)
            && this.score == lciModel.score) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    String content = this.content;
    int judgmentHash = 0;
    int contentHash;
    if (content != null) {
      contentHash = content.hashCode();
    } else {
      contentHash = 0;
    }
    String judgment = this.judgment;
    if (judgment != null) {
      judgmentHash = judgment.hashCode();
    }
    // With string hashes c and j and score s, the result is (c*31+j)*31+s. A null string
    // contributes 0.
    return (contentHash * 31 + judgmentHash) * 31 + this.score;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder("LciModel(content=");
    builder.append(this.content);
    builder.append(", judgment=");
    builder.append(this.judgment);
    builder.append(", score=");
    builder.append(this.score);
    builder.append(")");
    return builder.toString();
  }
}
