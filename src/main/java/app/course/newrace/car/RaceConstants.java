/*
 * Screen-scaled sizes and one duration shared by the race code. They are computed once through
 * ViewUtils when the class is first loaded and never change afterwards.
 */
package app.course.newrace.car;

import app.base.ViewUtils;

public final class RaceConstants {
  public static final int carSize = ViewUtils.scaleInt(38.0f);
  public static final int raceDurationMs = ViewUtils.scaleInt(120000.0f);
  public static final float laneWidth = ViewUtils.scaleFloat(40.0f);
  public static final float trackWidth = ViewUtils.scaleFloat(300.0f);
  public static final float trackHeight = ViewUtils.scaleFloat(360.0f);
}
