/*
 * An immutable point on the track: the distance at which it is reached, plus the left and right
 * horizontal changes that cars use when passing it. equals, hashCode and toString are all based on
 * its values.
 */
package app.course.newrace.car;

public final class Edge {
  public final float distance;
  public final float leftChange;
  public final float rightChange;

  public Edge(float f, float f2, float f3) {
    this.distance = f;
    this.leftChange = f2;
    this.rightChange = f3;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof Edge) {
        Edge edge = (Edge) obj;
        // Because equality is by value, list lookups such as indexOf match any Edge with the same
        // three floats, not only the same instance. NaN counts as equal to itself here.
        if (Float.compare(this.distance, edge.distance) == 0
            && Float.compare(this.leftChange, edge.leftChange) == 0
            && Float.compare(this.rightChange, edge.rightChange) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    return Float.floatToIntBits(this.rightChange)
        + ((Float.floatToIntBits(this.leftChange)
                + (Float.floatToIntBits(this.distance) * 31))
            * 31);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("Edge(distance=");
    sb.append(this.distance);
    sb.append(", leftChange=");
    sb.append(this.leftChange);
    sb.append(", rightChange=");
    sb.append(this.rightChange);
    sb.append(")");
    return sb.toString();
  }
}
