/*
 * A lambda that builds a new anti-aliased stroke Paint whose width is the dashboard's arcWidth,
 * read at invoke time. A later change to arcWidth only affects Paints created afterwards.
 */
package app.course.newrace.car;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.course.game.newrace.SpeedDashBoard;

public final class SpeedDashBoardPaintProvider extends Lambda implements Function0 {
  public final SpeedDashBoard $dashBoard;

  public SpeedDashBoardPaintProvider(SpeedDashBoard speedDashBoard) {
    super(0);
    this.$dashBoard = speedDashBoard;
  }

  @Override
  public final Object invoke() {
    Paint paint = new Paint(1);
    paint.setStrokeWidth(this.$dashBoard.arcWidth);
    paint.setStyle(Paint.Style.STROKE);
    return paint;
  }
}
