/*
 * Wraps ColorGameItem.values() as a no-argument Kotlin function object, so it can be passed
 * wherever a Function0 returning that array is expected.
 */
package tech.velvivan.jalrivia.course.dimension.color;

import app.color.feedback.ColorGameItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ColorArraySupplier extends Lambda<ColorGameItem[]> implements Function0<ColorGameItem[]> {

  @Override
  public ColorGameItem[] invoke() {
    // Enum values() builds a new array on every call.
    return ColorGameItem.values();
  }

  /**
   * The class holds no state, so this one shared instance can serve every caller.
   */
  public static final ColorArraySupplier INSTANCE = new ColorArraySupplier();

  public ColorArraySupplier() {
    // The 0 given to Lambda is its arity, matching the zero parameters of Function0.
    super(0);
  }

}
