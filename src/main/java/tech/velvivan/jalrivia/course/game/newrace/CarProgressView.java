/*
 * Draws a vertical capsule track with three car bitmaps placed along it by fractions between 0 and
 * 1. onSizeChanged centres the track and its outline horizontally, and the progress setters clamp
 * their input and redraw only on change. setProgress also grows the filled part of the track,
 * rebuilt by updateProgressRect. The bitmaps are decoded in the constructor, recycled on each
 * detach and decoded again on attach, so drawing is only valid while attached.
 */
package tech.velvivan.jalrivia.course.game.newrace;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import kotlin.ranges.RangesKt;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;


/**
 * 汽车赛道视图 新版本
 *
 */
public final class CarProgressView extends View {

  public final Paint fillPaint;
  public final Paint strokePaint;
  public Bitmap greenCarBitmap;
  public Bitmap redCarBitmap;
  public Bitmap defaultCarBitmap;
  public final int primaryColor;
  public final int secondaryColor;
  public float leftCarProgress;
  public float progress;
  public final float strokeWidth = ViewUtils.dpToPx(2.0f);
  public final int viewWidth = ViewUtils.dpToPxInt(404.0f);
  public final int viewHeight = ViewUtils.dpToPxInt(80.0f);
  public final float verticalInset = ViewUtils.dpToPx(30.0f);
  public final float halfBarWidth = ViewUtils.dpToPx(6.0f);
  public float rightCarProgress;
  public final RectF strokeRect = new RectF();
  public final RectF trackRect = new RectF();
  public final RectF progressRect = new RectF();

  public CarProgressView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);

    // Flag 1 is Paint.ANTI_ALIAS_FLAG, which smooths the rounded track edges.
    Paint paint = new Paint(1);
    paint.setStyle(Paint.Style.FILL);
    this.fillPaint = paint;

    Paint stroke = new Paint(1);
    // -1 is ARGB 0xFFFFFFFF, so the track outline is opaque white.
    stroke.setColor(-1);
    stroke.setStyle(Paint.Style.STROKE);
    stroke.setStrokeWidth(this.strokeWidth);
    this.strokePaint = stroke;

    Bitmap greenBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_racing_car_green);
    this.greenCarBitmap = greenBitmap;

    Bitmap redBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_racing_car_red);
    this.redCarBitmap = redBitmap;

    Bitmap defaultBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_racing_car_default);
    this.defaultCarBitmap = defaultBitmap;
    this.primaryColor = ContextCompat.getColor(context, R.color.course_colorRaceCarProgress);
    this.secondaryColor = ContextCompat.getColor(context, R.color.course_colorRaceCarProgressSecondary);
  }

  public final void drawCar(Canvas canvas, Bitmap canvasBitmap, float carProgress) {
    // Centres the bitmap horizontally on the canvas, which is also the track's centre line.
    float width = (((float) canvas.getWidth()) / 2.0f) - (((float) canvasBitmap.getWidth()) / 2.0f);
    // The bitmap's centre sits at the progress point, measured up from the track bottom. With top
    // 32, height 400, progress 0.25 and a 40-pixel bitmap: 400 * 0.75 + 32 - 20 = 312, so the
    // centre lands at 332.
    float height = (this.trackRect.height() * (1.0f - carProgress))
            + this.trackRect.top - (canvasBitmap.getHeight() / 2.0f);
    canvas.drawBitmap(canvasBitmap, width, height, null);
  }

  /**
   * Built only from trackRect, so it must be rerun whenever the track or progress changes. Before
   * the first onSizeChanged, trackRect is empty and the fill stays zero-sized.
   */
  public final void updateProgressRect() {
    this.progressRect.left = this.trackRect.left;
    this.progressRect.top = (1 - this.progress) * this.trackRect.height() + this.trackRect.top;
    this.progressRect.right = this.trackRect.right;
    // Progress 0 leaves zero height and 1 fills the whole track. With height 400 and progress
    // 0.25, top is top + 300, so the fill rises from the start to the car's centre line.
    this.progressRect.bottom = this.trackRect.bottom;
  }

  public final float getLeftCarProgress() {
    return this.leftCarProgress;
  }

  public final float getProgress() {
    return this.progress;
  }

  public final float getRightCarProgress() {
    return this.rightCarProgress;
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Reattaching after a detach finds recycled bitmaps, and drawing a recycled bitmap throws, so
    // each one is decoded again here.
    if (this.greenCarBitmap.isRecycled()) {
      this.greenCarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_racing_car_green);
    }
    if (this.redCarBitmap.isRecycled()) {
      this.redCarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_racing_car_red);
    }
    if (this.defaultCarBitmap.isRecycled()) {
      this.defaultCarBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_racing_car_default);
    }
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // All three bitmaps are freed on every detach. onAttachedToWindow must run again before the
    // next onDraw.
    this.greenCarBitmap.recycle();
    this.redCarBitmap.recycle();
    this.defaultCarBitmap.recycle();
  }

  @Override
  public void onDraw(Canvas canvas) {
    // Nothing is drawn until layout has given the view a size, because the rects are only set in
    // onSizeChanged.
    if (getWidth() > 0 && getHeight() > 0) {
      this.fillPaint.setColor(this.secondaryColor);
      // A radius of 999 is far above half the 12 dp width, so the ends are drawn as full
      // semicircles.
      canvas.drawRoundRect(this.trackRect, 999.0f, 999.0f, this.fillPaint);
      this.fillPaint.setColor(this.primaryColor);
      // The fill is painted over the track, and then the outline over both.
      canvas.drawRoundRect(this.progressRect, 999.0f, 999.0f, this.fillPaint);
      canvas.drawRoundRect(this.strokeRect, 999.0f, 999.0f, this.strokePaint);
      drawCar(canvas, this.greenCarBitmap, this.leftCarProgress);
      drawCar(canvas, this.redCarBitmap, this.rightCarProgress);
      // The bitmaps are drawn in call order, so the default car sits on top of the green and red
      // cars where they overlap.
      drawCar(canvas, this.defaultCarBitmap, this.progress);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // The desired width comes from the 80 dp value. The desired height is 404 dp plus twice the 30
    // dp inset (464 dp), passed through K0, so cars at either end have room beyond the track.
    setMeasuredDimension(
        View.resolveSize(this.viewHeight, widthMeasureSpec), View.resolveSize(y0.o.a.i.K0(
            (((float) 2) * this.verticalInset) + ((float) this.viewWidth)), heightMeasureSpec)
    );
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    if (w > 0 && h > 0) {
      // f is the horizontal centre, and the track spans f plus or minus 6 dp.
      float f = ((float) w) / 2.0f;
      // The track is inset vertically by the padding plus a full stroke width. With h = 500, inset
      // 30 and stroke 2, it runs from 32 to 468.
      this.trackRect.set(f - this.halfBarWidth, this.strokeWidth + this.verticalInset,
              f + this.halfBarWidth, ((float) h) - this.strokeWidth - this.verticalInset);
      // The outline rect is half a stroke outside the track, and Android centres strokes on the
      // path. With the same numbers, the top edge at 31 paints 30 to 32, just touching the track
      // at 32 without covering it.
      this.strokeRect.set(
          (f - this.halfBarWidth) - (this.strokeWidth / ((float) 2)),
          (this.strokeWidth / ((float) 2)) + this.verticalInset,
          (this.strokeWidth / ((float) 2)) + (f + this.halfBarWidth),
          (((float) h) - (this.strokeWidth / ((float) 2))) - this.verticalInset
      );
      // The fill depends on the new track bounds, so it is rebuilt after every resize.
      updateProgressRect();
    }
  }

  public final void setLeftCarProgress(float value) {
    // Input is clamped to 0 to 1, and an equal value skips the redraw. This car does not affect
    // the fill, so progressRect is left alone.
    float coerceIn = RangesKt.coerceIn(value, 0.0f, 1.0f);
    if (this.leftCarProgress != coerceIn) {
      this.leftCarProgress = coerceIn;
      invalidate();
    }
  }

  public final void setProgress(float value) {
    float coerceIn = RangesKt.coerceIn(value, 0.0f, 1.0f);
    if (this.progress != coerceIn) {
      this.progress = coerceIn;
      // Only the main progress drives the fill, so its rect is rebuilt before the redraw.
      updateProgressRect();
      invalidate();
    }
  }

  public final void setRightCarProgress(float value) {
    float coerceIn = RangesKt.coerceIn(value, 0.0f, 1.0f);
    if (this.rightCarProgress != coerceIn) {
      this.rightCarProgress = coerceIn;
      invalidate();
    }
  }
}
