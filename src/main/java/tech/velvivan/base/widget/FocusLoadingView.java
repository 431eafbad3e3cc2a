/*
 * Loading spinner that draws nine dots around the view's centre. Each dot is sized by its angle
 * plus an animated offset, so a wave of growing and shrinking dots travels round. An
 * ObjectAnimator started on attach and cancelled on detach sweeps the offset from 0 to 360 once a
 * second.
 */
package tech.velvivan.base.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Keep;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;

import androidx.core.content.ContextCompat;

public final class FocusLoadingView extends View {
  public final int dotCount;
  public final float orbitRadius;
  public final float dotRadius;
  public final float angleStep;
  public final Paint paint;
  public float startOffset;
  public float currentAngle;
  public ObjectAnimator animator;

  // Driven by the "startOffset" property animator.
  @Keep
  public final void setStartOffset(float startOffset) {
    this.startOffset = startOffset;
    // Redraws on every animator frame so the new offset shows.
    this.invalidate();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "startOffset", new float[]{0.0F, 360.0F});
    animator.setDuration(1000L);
    animator.setInterpolator(new LinearInterpolator());
    animator.setRepeatCount(-1);
    animator.setRepeatMode(1);
    animator.setAutoCancel(true);
    this.animator = animator;
    animator.start();
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    this.animator.cancel();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    // With nine dots, angleStep is 40, so the dots sit at 0, 40 … 320 degrees; 360 itself is
    // excluded.
    for(this.currentAngle = 0.0F; this.currentAngle < 360.0F; this.currentAngle += this.angleStep) {
      if (canvas != null) {
        float centerX = this.getWidth() / 2.0F;
        float centerY = this.getHeight() / 2.0F;
        int saveCount = canvas.save();
        // Rotating the canvas about the centre lets every dot be drawn at the same unrotated spot;
        // restoreToCount undoes the rotation before the next dot.
        canvas.rotate(-this.currentAngle, centerX, centerY);

        try {
          // Dot size grows for half a turn and shrinks for the other half.
          float x = (this.currentAngle + this.startOffset) % 360 / 180;
          // Example: angle 40 with offset 300 gives 340 / 180 ≈ 1.89, folded to 0.11, a very small
          // dot; angle 120 gives 420 % 360 / 180 ≈ 0.33.
          if (x > 1.0F) {
            x = 2.0F - x;
          }

          float radius = this.dotRadius * x;
          float cx = canvas.getWidth() - this.orbitRadius - radius;
          float cy = canvas.getHeight() / 2.0F;
          canvas.drawCircle(cx, cy, radius, this.paint);
        } finally {
          canvas.restoreToCount(saveCount);
        }
      }
    }

  }

  public FocusLoadingView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.dotRadius = ViewUtils.dpToPx(4.0F);
    this.dotCount = 9;
    this.orbitRadius = ViewUtils.dpToPx(36.0F);
    this.angleStep = (float)360 / this.dotCount;
    this.paint = new Paint(1);
    this.paint.setColor(ContextCompat.getColor(context, R.color.base_colorPrimary));
  }
}
