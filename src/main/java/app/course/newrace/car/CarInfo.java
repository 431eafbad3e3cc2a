/*
 * A value holder for the three cars' distances. Its equality, hash and text form are all computed
 * from the three fields.
 */
package app.course.newrace.car;

public final class CarInfo {
  /**
   * Only mainCarDistance can be reassigned after construction; the two bot distances are final.
   */
  public float mainCarDistance;
  public final float leftCarDistance;
  public final float rightCarDistance;

  public CarInfo(float f, float f2, float f3) {
    this.mainCarDistance = f;
    this.leftCarDistance = f2;
    this.rightCarDistance = f3;
  }

  public boolean equals(Object obj) {
    if (this != obj) {
      if (obj instanceof CarInfo) {
        CarInfo carInfo = (CarInfo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0. This matches
        // floatToIntBits in hashCode, so equal objects hash alike.
        if (Float.compare(this.mainCarDistance, carInfo.mainCarDistance) == 0
            && Float.compare(this.leftCarDistance, carInfo.leftCarDistance) == 0
            && Float.compare(this.rightCarDistance, carInfo.rightCarDistance) == 0) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public int hashCode() {
    // Combines the bits as (main*31 + left)*31 + right, with int overflow wrapping silently.
    return Float.floatToIntBits(this.rightCarDistance)
        + ((Float.floatToIntBits(this.leftCarDistance)
                + (Float.floatToIntBits(this.mainCarDistance) * 31))
            * 31);
  }

  public String toString() {
    StringBuilder sb = new StringBuilder("CarInfo(mainCarDistance=");
    sb.append(this.mainCarDistance);
    sb.append(", leftCarDistance=");
    sb.append(this.leftCarDistance);
    sb.append(", rightCarDistance=");
    sb.append(this.rightCarDistance);
    sb.append(")");
    return sb.toString();
  }
}
