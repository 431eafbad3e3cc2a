/*
 * Pair of an int title and an int score with value equality over both.
 */
package app.report.model;

public final class LabelModel {

  public final int title;
  public final int score;

  public LabelModel(int title, int score) {
    this.title = title;
    this.score = score;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof LabelModel) {
        final LabelModel labelModel = (LabelModel) o;
        if (this.title == labelModel.title && this.score == labelModel.score) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // For example, title 2 and score 5 give 2*31+5 = 67.
    return this.title * 31 + this.score;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("LabelModel(title=");
    builder.append(this.title);
    builder.append(", score=");
    builder.append(this.score);
    builder.append(")");
    return builder.toString();
  }
}
