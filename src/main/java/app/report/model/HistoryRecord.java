/*
 * Single history entry holding an id, a time text and a mutable checked flag. Its d() returns 1,
 * against HistoryGroup's 0.
 */
package app.report.model;

import b1.t.c.j;

public final class HistoryRecord implements y0.g.a.a.a.i.b {

  public final String uniqueRecordId;
  public final String time;
  public boolean checked;

  /**
   * Bit 0x4 of mask forces checked to false and all other bits are ignored. For example, mask 4
   * with checked true stores false, while mask 0 keeps true.
   */
  public HistoryRecord(String uniqueRecordId, String time, boolean checked, int mask) {
    j.e(uniqueRecordId, "uniqueRecordId");
    j.e(time, "time");
    boolean checked1;
    if ((mask & 0x4) != 0) {
      checked1 = false;
    } else {
      checked1 = checked;
    }
    this.uniqueRecordId = uniqueRecordId;
    this.time = time;
    this.checked = checked1;
  }

  @Override
  public int d() {
    return 1;
  }

  @Override
  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof HistoryRecord) {
        final HistoryRecord historyRecord = (HistoryRecord) o;
        // checked is part of equality, so toggling it changes equals and hashCode. A record should
        // not be toggled while it sits in a hash-based collection.
        if (j.a(this.uniqueRecordId, historyRecord.uniqueRecordId)
            && j.a(this.time, historyRecord.time)
            && this.checked == historyRecord.checked) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    final String uniqueRecordId = this.uniqueRecordId;
    int idHash;
    if (uniqueRecordId != null) {
      idHash = uniqueRecordId.hashCode();
    } else {
      idHash = 0;
    }
    final String time = this.time;
    int timeHash = 0;
    if (time != null) {
      timeHash = time.hashCode();
    }
    // true adds 1 and false adds 0 in the final fold.
    int checkedHash = this.checked ? 1 : 0;
    return (idHash * 31 + timeHash) * 31 + checkedHash;
  }

  @Override
  public String toString() {
    final StringBuilder builder = new StringBuilder("HistoryRecord(uniqueRecordId=");
    builder.append(this.uniqueRecordId);
    builder.append(", time=");
    builder.append(this.time);
    builder.append(", checked=");
    builder.append(this.checked);
    builder.append(")");
    return builder.toString();
  }
}
