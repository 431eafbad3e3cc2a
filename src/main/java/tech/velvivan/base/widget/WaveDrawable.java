/*
 * Drawable that fills its bounds from the bottom up to a level set by progress, topped by a sine
 * wave that shifts by speed pixels on each draw. setBounds precomputes one sine period across the
 * width. draw rotates that table by offset and paints one vertical line per column.
 * animateProgress animates the level through setEvaluateProgress.
 */
package tech.velvivan.base.widget;

import android.animation.ObjectAnimator;
import android.graphics.PixelFormat;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;

import androidx.annotation.Keep;

import app.base.ViewUtils;

import y0.c.a.a.a;

public final class WaveDrawable extends Drawable {
  public final int color;
  public final int amplitude;
  public final int speed;
  public int offset;
  public float[] waveHeights;
  public float[] scrolledHeights;
  public float progress;
  public float currentProgress;
  public final Paint paint;

  @Override
  public void draw(Canvas canvas) {
    // Rotate the wave left by offset so it appears to scroll.
    if (this.offset > this.waveHeights.length) {
      // Catches an offset beyond the table, for example while the table is still empty before
      // setBounds, or after the bounds shrink.
      this.offset = 0;
    }
    int delta = this.waveHeights.length - this.offset;
    System.arraycopy(this.waveHeights, this.offset, this.scrolledHeights, 0, delta);
    // With width 100 and offset 30, columns 0–69 take wave values 30–99 and columns 70–99 take
    // values 0–29.
    System.arraycopy(this.waveHeights, 0, this.scrolledHeights, delta, this.offset);

    float bottomY = this.getBounds().bottom;
    // Fill level example: bottom 200, height 200 and progress 0.25 put the wave line at 150.
    float topY = bottomY - this.getBounds().height() * this.progress;

    float[] heights = this.scrolledHeights;
    int j = 0;
    for (float height : heights) {
      // Column j is drawn at x = j, from the wave surface down to the bottom.
      canvas.drawLine((float)j, topY - height, (float)j, bottomY, this.paint);
      j++;
    }

    this.offset += this.speed;
    if (this.offset >= this.getBounds().width()) {
      this.offset = 0;
    }
  }

  // Driven by the "evaluateProgress" property animator.
  @Keep
  public final void setEvaluateProgress(float progress) {
    this.progress = progress;
  }

  @Override
  public int getOpacity() {
    return PixelFormat.TRANSLUCENT;
  }

  @Override
  public void setAlpha(int alpha) {
    this.paint.setAlpha(alpha);
    this.invalidateSelf();
  }

  @Override
  public void setBounds(int left, int top, int right, int bottom) {
    super.setBounds(left, top, right, bottom);
    int width = this.getBounds().width();
    this.waveHeights = new float[width];
    float density = (float)(6.283185307179586 / (double)width);

    for(int i = 0; i < width; ++i) {
      // Values span -2·amplitude to 0, so the surface sits at or below topY: with width 100 and
      // amplitude 10, column 25 is 0 and column 75 is -20, which is 20 px lower.
      this.waveHeights[i] = (float)(Math.sin(i * density) * (double)this.amplitude - this.amplitude);
    }

    this.scrolledHeights = new float[width];
  }

  @Override
  public void setColorFilter(ColorFilter it) {
    this.paint.setColorFilter(it);
    this.invalidateSelf();
  }

  public final void animateProgress(float progress) {
    // The target is stored at once, so a call during an animation starts from the previous target
    // rather than the level on screen; repeating the same target does nothing.
    if (this.currentProgress != progress) {
      ObjectAnimator animator = ObjectAnimator.ofFloat(this, "evaluateProgress", new float[]{this.currentProgress, progress});
      animator.setDuration(1000L);
      animator.start();
      this.currentProgress = progress;
    }

  }

  public WaveDrawable(int color, int amplitude, int speed, int offset) {
    this.color = color;
    this.amplitude = amplitude;
    this.speed = speed;
    this.offset = offset;
    this.waveHeights = new float[0];
    this.scrolledHeights = new float[0];
    Paint paint = a.N(1, this.color);
    paint.setStrokeWidth(ViewUtils.dpToPx(1.0F));
    this.paint = paint;
  }
}
