/*
 * A singleton no-argument lambda that builds a new fill Paint on every call. Flag 1 is
 * Paint.ANTI_ALIAS_FLAG, and each call returns a distinct Paint.
 */
package app.course.newrace.car;

import android.graphics.Paint;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FillPaintProvider extends Lambda implements Function0 {
  public static final FillPaintProvider INSTANCE = new FillPaintProvider();

  public FillPaintProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    Paint paint = new Paint(1);
    paint.setStyle(Paint.Style.FILL);
    return paint;
  }
}
