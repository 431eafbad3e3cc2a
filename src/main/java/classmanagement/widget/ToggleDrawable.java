/*
 * Draws a pill-shaped two-state toggle: a filled, outlined rounded rectangle carrying a single
 * label. onBoundsChange has to run before draw, because it sizes the inset rectangle and sets the
 * text baseline that draw uses. The drawable state picks the label: with state_checked the left
 * text is drawn toward the left, otherwise the right text toward the right. Both paints come from
 * TogglePaintFactory and are read through the lazy getters.
 */
package classmanagement.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.DimenRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.base.ViewUtils;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

public final class ToggleDrawable extends Drawable {
  public final Context context;
  public final String leftText;
  public final String rightText;
  public final int fillColor;
  public final int strokeColor;
  public final @DimenRes int textSizeRes;

  public final RectF roundRect = new RectF();
  public final Lazy textPaint;
  /**
   * One paint serves for both the fill and the outline, so draw resets its style and colour before
   * each use.
   */
  public final Lazy strokePaint;
  public float textY;

  public final Paint getTextPaint() {
    return (Paint) textPaint.getValue();
  }

  public final Paint getStrokePaint() {
    return (Paint) strokePaint.getValue();
  }

  public ToggleDrawable(Context context, @StringRes int leftTextId, @StringRes int rightTextId,
      @DimenRes int textSizeRes) {
    this.context = context;
    this.textSizeRes = textSizeRes;
    this.leftText = context.getString(leftTextId);
    this.rightText = context.getString(rightTextId);
    this.fillColor = ContextCompat.getColor(context, R.color.base_colorPrimary);
    this.strokeColor = Color.WHITE;
    this.textPaint = i.n0(new TogglePaintFactory(0, this));
    this.strokePaint = i.n0(new TogglePaintFactory(1, this));
  }

  @Override
  public void onBoundsChange(Rect bounds) {
    super.onBoundsChange(bounds);
    if (null == bounds) {
      return;
    }
    this.roundRect.set(bounds);
    // Insetting by half of the 1 dp stroke keeps the outline inside the bounds, since a stroke is
    // centred on the rectangle's edge.
    roundRect.inset(ViewUtils.dpToPx(1f) / 2f, ViewUtils.dpToPx(1f) / 2f);
    float cy = bounds.height() / 2;
    Paint.FontMetrics fontMetrics = getTextPaint().getFontMetrics();
    // Ascent is negative, so this centres the glyphs vertically. For example, cy 20 with ascent
    // -30 and descent 8 gives textY 20 + 11 = 31.
    this.textY = cy - (fontMetrics.ascent + fontMetrics.descent) / 2f;
  }

  @Override
  public void draw(@NotNull Canvas canvas) {
    getStrokePaint().setStyle(Paint.Style.FILL);
    getStrokePaint().setColor(fillColor);
    // A corner radius of half the height turns the short sides into full semicircles.
    canvas.drawRoundRect(roundRect, ((float) getBounds().height()) / 2f,
        ((float) getBounds().height()) / 2f, getStrokePaint());
    getStrokePaint().setStyle(Paint.Style.STROKE);
    getStrokePaint().setColor(strokeColor);
    canvas.drawRoundRect(roundRect, ((float) getBounds().height()) / 2f,
        ((float) getBounds().height()) / 2f, getStrokePaint());

    // This is one quarter of the clip width. With centred text alignment, the label's centre falls
    // at one quarter or three quarters; a width of 200 gives x 50 or 150.
    int width = canvas.getClipBounds().width() / 4;
    int[] state = getState();
    // A value of -1 means state_checked is absent from the current state set.
    int checkedIndex = -1;
    for (int index = 0; index < state.length; index++) {
      if (android.R.attr.state_checked == state[index]) {
        checkedIndex = index;
        break;
      }
    }
    // checked: left label centred in the first quarter, otherwise right label in the last quarter
    String text;
    int start;
    int end;
    float startX;
    if (checkedIndex >= 0) {
      text = leftText;
      start = 0;
      end = text.length();
      startX = (float) width;
    } else {
      text = rightText;
      start = 0;
      end = text.length();
      startX = (float) (width * 3);
    }
    canvas.drawText(text, start, end, startX, textY, getTextPaint());
  }

  /**
   * Only the text paint takes the alpha and the colour filter; the background and outline are
   * drawn without them.
   */
  @Override
  public void setAlpha(int alpha) {
    getTextPaint().setAlpha(alpha);
  }

  @Override
  public void setColorFilter(@Nullable ColorFilter colorFilter) {
    getTextPaint().setColorFilter(colorFilter);
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  /**
   * Because the drawable reports itself as stateful, views hand their drawable state to it, and
   * draw reads that state through getState.
   */
  @Override
  public boolean isStateful() {
    return true;
  }
}
