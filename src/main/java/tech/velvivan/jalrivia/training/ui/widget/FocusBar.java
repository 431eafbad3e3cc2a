/*
 * Draws a vertical focus meter: a title, four value labels, a rounded background bar and a
 * gradient fill whose height follows the latest attention value. onSizeChanged must run first,
 * because it lays out the bar, the title position, the label y positions and the empty fill bounds
 * that onAttentionChanged later raises and onDraw paints. The fill height lives only in bounds, so
 * each attention update recomputes it from the fixed bottom edge instead of adding to it.
 */
package tech.velvivan.jalrivia.training.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import app.base.ViewUtils;
import app.norvotor.BaseFocusView;
import app.training.ui.focusbar.FocusBarBackground;
import app.training.ui.focusbar.TextPaintFactory;

import common.util.misc.CoroutineUtils;

import java.util.ArrayList;
import java.util.List;

import lang.Lazy;
import lang.collections.ListFactory;

import support.core.content.ResourceCompat;

import tech.velvivan.jalrivia.full.R;

/**
 * Vertical bar showing the current focus level next to its value labels.
 */
public final class FocusBar extends BaseFocusView {

  public final Lazy paintLazy = CoroutineUtils.lazy(TextPaintFactory.INSTANCE);

  public final int[] gradientColors = {
      ResourceCompat.getColor(getContext(), R.color.training_focusBarBottom),
      ResourceCompat.getColor(getContext(), R.color.training_focusBarTop)
  };
  public final Lazy gradientDrawableLazy = CoroutineUtils.lazy(new FocusBarBackground(this));

  /**
   * Space reserved above the bar where the title is drawn; the bar gets the rest of the height and
   * is painted shifted down by this amount.
   */
  public final float barPadding = ViewUtils.dp(30f);
  public final RectF barRect = new RectF();
  public final Rect bounds = new Rect();
  public float barOffsetX;
  public float barHeight;

  public float textX;
  public float textY;

  public final List<Float> labelYs = new ArrayList<>();
  /**
   * Label values from top to bottom; the first and last entries set the scale in onSizeChanged, so
   * they must differ or the divisor there is zero.
   */
  public final List<Integer> labelValues = ListFactory.listOf(100, ViewUtils.highLevel(), ViewUtils.lowLevel(), 0);

  public FocusBar(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
  }

  @Override public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);

    barOffsetX = (width - ViewUtils.dp(80f)) / 2f;
    barHeight = (height - barPadding);
    barRect.set(0f, 0f, ViewUtils.dp(80f), barHeight);
    // The fill starts empty, with top and bottom both on the bar's bottom edge; onAttentionChanged
    // later moves only the top.
    bounds.set(0, (int)barHeight, (int)ViewUtils.dp(80f), (int)barHeight);

    float labelOffsetXTmp = ViewUtils.dp(-36f);
    textX = barOffsetX + ViewUtils.dp(-28f);
    // Offset from the baseline to the text's vertical centre; subtracting it centres the text in a
    // 25 dp band.
    float baseline = (getPaint().getFontMetrics().ascent + getPaint().getFontMetrics().descent) / 2f;
    textY = ViewUtils.dp(25f) / 2f - baseline;
    float firstBarY = barPadding + ViewUtils.dp(25f) / 2f - baseline;
    labelYs.clear();
    int i = 0;
    for (Integer value : labelValues) {
      int index = i++;
      if (index < 0) ListFactory.throwIndexOverflow();

      int barValue = value;
      if (index == 0) {
        labelYs.add(firstBarY);
      } else {
        // Linear map from value to y: with first 100 and last 0 the divisor is -100, so 100 lands
        // at firstBarY and 0 at firstBarY + barHeight - dp(25). If barHeight - dp(25) is 400, a
        // value of 50 gives firstBarY + (400 / -100) * (50 - 100) = firstBarY + 200.
        labelYs.add(firstBarY
            + (barHeight - ViewUtils.dp(25f)) / (ListFactory.last(labelValues) - ListFactory.first(labelValues)) * (
            barValue - ListFactory.first(labelValues)));
      }
    }
  }

  @Override public void onAttentionChanged(int attention) {
    bounds.set(
        bounds.left,
        (int)(bounds.bottom - (float)attention / 100 * barHeight),
        bounds.right,
        bounds.bottom
    );
    invalidate();
  }

  @Override public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (canvas == null) return;

    int saveCount = canvas.save();
    try {
      getPaint().setColor(ResourceCompat.getColor(getContext(), R.color.base_textColorPrimary));
      canvas.drawText(getContext().getText(R.string.training_focus_bar_title).toString(), textX, textY,
          getPaint());
      getPaint().setColor(ResourceCompat.getColor(getContext(), R.color.base_textColorPrimary));
      // Labels are drawn at x 0 in this shifted frame; their y values already include barPadding,
      // so they are drawn before the vertical shift.
      canvas.translate(barOffsetX + ViewUtils.dp(-36f), 0f);
      int i = 0;
      for (float labelY : labelYs) {
        int index = i++;
        if (index < 0) ListFactory.throwIndexOverflow();

        canvas.drawText(String.valueOf(labelValues.get(index)), 0f, labelY,
            getPaint());
      }
      // Undoes the label shift and moves down by barPadding, so the origin becomes the bar's
      // top-left corner, the frame that barRect and bounds are measured in.
      canvas.translate(-ViewUtils.dp(-36f), barPadding);

      getPaint().setColor(ResourceCompat.getColor(getContext(), R.color.base_background));
      canvas.drawRoundRect(barRect, ViewUtils.dp(10f),
          ViewUtils.dp(10f), getPaint());

      getGradientDrawable().setBounds(bounds);
      getGradientDrawable().draw(canvas);
    } finally {
      // Restores the matrix saved before drawing, so both translations end here.
      canvas.restoreToCount(saveCount);
    }
  }

  private GradientDrawable getGradientDrawable() {return (GradientDrawable) gradientDrawableLazy.getValue();}

  private Paint getPaint() {return (Paint) paintLazy.getValue();}
}
