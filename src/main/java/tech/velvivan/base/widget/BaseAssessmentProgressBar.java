/*
 * Progress bar that paints its current progress value as a number over the bar. The number sits
 * either at a left margin or starts at the horizontal centre, and it is centred vertically using
 * the paint's font metrics. The constructor reads the style attributes and sets up the paint that
 * onDraw then uses.
 */
package tech.velvivan.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.Lazy;

import app.image.view.FontMetricsProvider;
import app.base.AttrIds;
import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;

import androidx.core.content.res.ResourcesCompat;

import y0.o.a.i;

public final class BaseAssessmentProgressBar extends ProgressBar {
  public final TextPaint textPaint = new TextPaint(1);
  public final Lazy textMetrics = i.n0(new FontMetricsProvider(this));
  public boolean showText = true;
  public int textSize = 12;
  public float textMargin;
  public int alignMode;

  private final Paint.FontMetrics getTextMetrics() {
    return (Paint.FontMetrics) this.textMetrics.getValue();
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // Nothing is drawn at zero progress or when text is turned off.
    if (this.getProgress() == 0 || !this.showText) {
      return;
    }

    float x = alignMode == 0 ? textMargin : (float) (this.getWidth() / 2);
    // This baseline centres the glyph box vertically: with height 40, top -10 and bottom 3, it
    // gives 20 + 3.5 = 23.5.
    float y = this.getHeight() / 2.0F - (getTextMetrics().bottom + getTextMetrics().top) / 2;

    String progressStr = String.valueOf(this.getProgress());
    if (canvas != null) {
      canvas.drawText(progressStr, x, y, textPaint);
    }
  }

  public BaseAssessmentProgressBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // A default margin of 8 dp, used as the fallback when the style gives none.
    textMargin = ViewUtils.dpToPx(8F);

    TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.baseAssessmentProgressBar);
    this.showText = a.getBoolean(3, true);
    this.textSize = a.getInt(1, 12);
    this.textMargin = a.getDimension(2, this.textMargin);
    this.alignMode = a.getInteger(0, 0);
    a.recycle();

    this.textPaint.setColor(-1);
    this.textPaint.setTextSize(ViewUtils.spToPx(this.textSize));
    this.textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.source_han_sans_cn_normal));
  }
}
