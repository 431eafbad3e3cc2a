/*
 * Groups HistoryRecord items under a date and carries a checked flag, both exposed through the b,
 * d, a and c methods of the two implemented interfaces. equals and hashCode depend only on date.
 */
package app.report.model;

import b1.t.c.j;

import java.util.List;

public final class HistoryGroup implements y0.g.a.a.a.i.b, y0.g.a.a.a.i.a<HistoryRecord> {

  public final String date;

  /**
   * Left null by the constructor until something assigns it; b() returns whatever is stored,
   * including null.
   */
  public List items;
  public boolean checked;

  public HistoryGroup(String date) {
    j.e(date, "date");
    this.date = date;
  }

  @Override
  public List b() {
    return this.items;
  }

  /**
   * Constant 0 here, while HistoryRecord.d returns 1, so the two types give different values.
   */
  @Override
  public int d() {
    return 0;
  }

  @Override
  public boolean a() {
    return this.checked;
  }

  @Override
  public void c(boolean checked) {
    this.checked = checked;
  }

  /**
   * items and checked are ignored, so two groups with the same date are equal whatever they
   * contain.
   */
  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof HistoryGroup) {
        final HistoryGroup historyGroup = (HistoryGroup) o;
        if (j.a(this.date, historyGroup.date)) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    final String date = this.date;
    int hashCode;
    if (date != null) {
      hashCode = date.hashCode();
    } else {
      hashCode = 0;
    }
    return hashCode;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("HistoryGroup(date=");
    builder.append(this.date);
    builder.append(")");
    return builder.toString();
  }
}
