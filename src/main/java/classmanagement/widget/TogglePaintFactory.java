/*
 * Builds the two paints of a ToggleDrawable on demand, choosing by paintType. The text paint takes
 * its size from a dimension resource and its typeface from a font resource, so it needs the
 * drawable's context. The background paint sets only anti-aliasing and a 1 dp stroke width,
 * leaving style and colour to ToggleDrawable.draw.
 */
package classmanagement.widget;

import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.res.ResourcesCompat;

import app.base.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;

// Type 0 builds the text paint, type 1 the paint for the rounded background.
public final class TogglePaintFactory extends Lambda implements Function0 {
  public final int paintType;
  public final Object drawable;

  @Override public final Object invoke() {
    int type = paintType;
    if (type != 0) {
      // Any type other than 0 or 1 throws instead of returning a paint.
      if (type != 1) { throw null; }
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStrokeWidth(ViewUtils.dpToPx(1f));
      return paint;
    } else {
      Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
      paint.setStyle(Paint.Style.FILL);
      paint.setTextAlign(Paint.Align.CENTER);
      // drawable is stored as an Object and cast here, so type 0 needs a ToggleDrawable.
      paint.setTextSize(((ToggleDrawable) drawable).context.getResources().getDimension(((ToggleDrawable) drawable).textSizeRes));
      paint.setColor(Color.WHITE);
      paint.setTypeface(ResourcesCompat.getFont(((ToggleDrawable) drawable).context, R.font.source_han_sans_cn_medium));
      return paint;
    }
  }

  public TogglePaintFactory(int paintType, Object drawable) {
    super(0);
    this.paintType = paintType;
    this.drawable = drawable;
  }
}
