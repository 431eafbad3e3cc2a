/*
 * Draws a circular contact-detection control that starts as a full-size start icon. Once
 * showingBitmap is cleared, it shows a progress ring with a percentage that animates toward a
 * target set by signal updates. Reaching 100 chains two animations: a reveal ring that fills the
 * circle, then the start icon growing back to full size, after which detectSuc is set. A later
 * zero signal drops the target to 90 and, if detection had succeeded, collapses the reveal and the
 * icon so the ring shows again. ObjectAnimator drives progress, revealProgress and startBtnScale
 * by name through the @Keep setters, and each setter redraws on change.
 */
package tech.velvivan.jalrivia.training.ui.widget;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;

import app.base.ViewUtils;
import app.norvotor.BaseFocusView;
import app.training.ui.focusbar.StartIconProvider;
import app.training.ui.focusbar.StrokePaintFactory;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;

import tech.velvivan.jalrivia.full.R;

public final class HeadbandContactDetectView extends BaseFocusView {

  public final int colorGrey;
  public final int colorPrimary;
  public final int textColor;
  public final String titleText;

  public final Lazy bitmapDrawableLazy;
  public final Rect bounds;
  public final Lazy paintLazy;

  public float centerX;
  public float centerY;
  public float radius;
  public RectF arcRect = new RectF();

  public float titleY;
  public float percentY;

  public int progress; // percentage value, in fact

  public float revealProgress;

  public float startBtnScale;

  public int targetProgress;

  /**
   * While true, the view only draws the icon and ignores attention updates; the constructor sets
   * it true.
   */
  public boolean showingBitmap;

  public boolean detectSuc;

  public HeadbandContactDetectView(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    this.colorGrey = ContextCompat.getColor(context, R.color.base_colorPrimaryGrey);
    this.colorPrimary = ContextCompat.getColor(context, R.color.base_colorPrimary);
    this.textColor = -1;
    this.titleText = context.getString(R.string.training_contact_detection);
    this.bitmapDrawableLazy = LazyKt.lazy(new StartIconProvider(context));
    this.bounds = new Rect();
    this.paintLazy = LazyKt.lazy(StrokePaintFactory.INSTANCE);
    this.showingBitmap = true;
  }

  @Override public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);

    centerX = width / 2f;
    centerY = height / 2f;

    // Largest circle that fits the shorter side.
    radius = Math.min(centerX, centerY);

    arcRect.set(
        centerX - radius, centerY - radius,
        centerX + radius, centerY + radius
    );
    // Inset by the 2 dp arc stroke width so the stroke stays inside the circle.
    arcRect.inset(ViewUtils.dp(2f), ViewUtils.dp(2f));

    // The title's bottom sits on the centre line, and the percent text's top sits just below it,
    // because the font metrics top is negative.
    titleY = centerY
        - getPaint().getFontMetrics().bottom;
    percentY = centerY
        - getPaint().getFontMetrics().top;
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (canvas == null) return;

    if (showingBitmap) {
      bounds.set(
          (int)(centerX - radius),
          (int)(centerY - radius),
          (int)(centerX + radius),
          (int)(centerY + radius)
      );
      getBitmapDrawable().setBounds(bounds);
      getBitmapDrawable().draw(canvas);
    } else {
      // The progress ring is skipped once the reveal has fully covered the circle.
      if (revealProgress != 1f) {
        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(colorGrey);
        canvas.drawCircle(centerX, centerY, radius, getPaint());

        getPaint().setColor(colorPrimary);
        getPaint().setStrokeWidth(ViewUtils.dp(2f));
        getPaint().setStyle(Paint.Style.STROKE);

        // The sweep starts at 12 o'clock; a progress of 25 gives 90 degrees.
        canvas.drawArc(arcRect, -90f, (float)progress / 100 * 360f, false,
            getPaint());

        getPaint().setStyle(Paint.Style.FILL);
        getPaint().setColor(textColor);
        canvas.drawText(titleText, centerX, titleY, getPaint());
        canvas.drawText(progress + "%", centerX, percentY, getPaint());
      }

      if (revealProgress != 0f && startBtnScale != 1f) {
        getPaint().setColor(colorPrimary);
        getPaint().setStyle(Paint.Style.STROKE);
        // The ring grows inward: its stroke width is revealProgress times radius, and its centre
        // line sits at radius minus half that width. The outer edge therefore stays on the circle,
        // and at 1 the disc is filled.
        float strokeWidth = revealProgress * radius;
        getPaint().setStrokeWidth(strokeWidth);
        canvas.drawCircle(centerX, centerY, radius - strokeWidth / 2f, getPaint());
      }

      if (startBtnScale != 0f) {
        float scaleRadius = radius * startBtnScale;
        int left = (int)(centerX - scaleRadius);
        int top = (int)(centerY - scaleRadius);
        int right = (int)(centerX + scaleRadius);
        int bottom = (int)(centerY + scaleRadius);
        // A very small scale can round to zero width or height; such bounds are skipped.
        if (left != right && top != bottom) {
          bounds.set(left, top, right, bottom);
          getBitmapDrawable().setBounds(bounds);
          getBitmapDrawable().draw(canvas);
        }
      }
    }
  }

  @Override public void onAttentionChanged(int signal) {
    if (showingBitmap) return;
    // A zero signal lowers the target to 90. After a completed detection it also resets the reveal
    // and the icon, so the next rise to 100 plays them again.
    if (signal == 0) {
      setTargetProgress(90);
      if (detectSuc) {
        setRevealProgress(0f);
        setStartBtnScale(0f);
        detectSuc = false;
      }
    } else {
      setTargetProgress(100);
    }
  }

  private Drawable getBitmapDrawable() {return (Drawable) bitmapDrawableLazy.getValue();}

  private Paint getPaint() {return (Paint) paintLazy.getValue();}

  @Keep
  public void setProgress(int progress) {
    // Called on each animation frame by the progress animator; equal values are ignored, so the
    // 100 branch runs only on the change into 100.
    if (this.progress != progress) {
      this.progress = progress;
      invalidate();

      if (progress == 100) {
        ObjectAnimator animator =
            ObjectAnimator.ofFloat(this, "revealProgress", 0f, 1f);
        animator.setDuration(600);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

          @Override public void onAnimationUpdate(ValueAnimator animation) {
            // Each update past 90% of the reveal starts a 100 ms scale animation from just above
            // 0.1 to 1, so the icon starts growing before the reveal ends.
            if (animation.getAnimatedFraction() > 0.9f) {
              ObjectAnimator animator = ObjectAnimator.ofFloat(HeadbandContactDetectView.this, "startBtnScale",
                  0.100000024f, 1f);
              animator.setDuration(100);
              animator.start();
            }
          }
        });
        animator.start();
      }
    }
  }

  @Keep public void setRevealProgress(float revealProgress) {
    if (this.revealProgress != revealProgress) {
      this.revealProgress = revealProgress;
      invalidate();
    }
  }

  @Keep public void setStartBtnScale(float startBtnScale) {
    if (this.startBtnScale != startBtnScale) {
      this.startBtnScale = startBtnScale;
      // Full scale marks detection success, which onAttentionChanged checks on the next zero
      // signal.
      if (startBtnScale == 1f) {
        detectSuc = true;
      }
      invalidate();
    }
  }

  public int getTargetProgress() {
    return targetProgress;
  }

  public void setDetectSuc(boolean detectSuc) {
    this.detectSuc = detectSuc;
  }
  public void setTargetProgress(int targetProgress) {
    if (this.targetProgress != targetProgress) {
      ObjectAnimator animator =
          ObjectAnimator.ofInt(this, "progress", progress, targetProgress);
      // 20 ms per percentage point, measured from the current progress rather than the old target:
      // 90 to 100 takes 200 ms, and 0 to 100 takes 2000 ms.
      animator.setDuration(Math.abs(progress - targetProgress) * 2000L / 100);
      animator.setInterpolator(new DecelerateInterpolator());
      animator.start();
      // Stored after the animator starts; a repeat call with the same target then does not restart
      // the animation.
      this.targetProgress = targetProgress;
    }
  }
}
