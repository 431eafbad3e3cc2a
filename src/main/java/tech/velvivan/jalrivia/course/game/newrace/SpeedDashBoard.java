/*
 * Draws a half-circle attention gauge as a custom View, where a value in 0..100 maps to 0..180
 * degrees clockwise from the left end of the baseline. setSpeed animates the "attention" property,
 * so each animation frame goes through setAttention. setAttention picks the colour zone, converts
 * the value to the pointer angle and requests a redraw. onSizeChanged must run before a meaningful
 * draw, because it fixes the pivot point and builds the pointer path that onDraw rotates. onDraw
 * then paints, in order, the zone-coloured panel, the pointer, the labelled ticks, the three zone
 * arcs with their progress overlays and the outlined numeric value.
 */
package tech.velvivan.jalrivia.course.game.newrace;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import kotlin.Lazy;
import kotlin.collections.IntIterator;
import b1.t.c.j;
import kotlin.ranges.IntRange;
import b1.v.d;

import app.base.ViewUtils;
import app.course.newrace.car.FillPaintProvider;
import app.course.newrace.car.SpeedDashBoardPaintProvider;

import java.util.Iterator;

import unnamed.PaintFactoryLambda;
import unnamed.SpeedDashBoardRectProvider;

import y0.o.a.i;

public final class SpeedDashBoard extends View {

  /**
   * Measured in degrees, not pixels: onDraw trims half of it from each end of the inner yellow and
   * red arcs, so the white outer arc shows at both of their ends.
   */
  public final float arcGap = 1f;
  /**
   * Read only by setAttention: an attention of 100 maps to this many degrees, so 50 gives 90 and
   * the left-pointing pointer turns to stand straight up.
   */
  public final float maxAngle = 180f;
  public final float panelStrokeWidth = ViewUtils.dpToPx(2f);
  /**
   * Baseline of the numeric value text, which onDraw places at half the view width.
   */
  public final float attentionTextY = ViewUtils.dpToPx(150f);
  public final float arcStrokeInset = ViewUtils.dpToPx(2f);
  public final float bottomPadding = ViewUtils.dpToPx(8f);
  public final float minorStrokeWidth = ViewUtils.dpToPx(1f);
  public final float sideStrokeWidth = ViewUtils.dpToPx(1f);
  public final float lineStrokeWidth = ViewUtils.dpToPx(1f);
  public final float pointerGap = ViewUtils.dpToPx(4f);
  public final float markStrokeWidth = ViewUtils.dpToPx(4f);
  public final float markLength = ViewUtils.dpToPx(8f);
  public final float markTextGap = ViewUtils.dpToPx(4f);
  public final float attentionTextSize = ViewUtils.spToPx(24f);
  public final float arcWidth = ViewUtils.dpToPx(30f);
  /**
   * Stroke of the coloured inner arcs: with the 30 dp outer arc and a 2 dp inset this is 26 dp,
   * leaving a 2 dp white rim on each side because the inner arc is drawn over the white one on the
   * same rectangle.
   */
  public final float innerArcWidth = arcWidth - arcStrokeInset * 2;
  /**
   * Latest value set by setAttention; it is also the start value of the next setSpeed animation.
   */
  public float attention = 0f;
  /**
   * Pointer rotation in degrees, 0..180 for inputs 0..100; onDraw also compares it with the zone
   * sweeps to size the progress arcs.
   */
  public float angle = 0f;
  /**
   * Drives the panel, pointer and value-text colours and changes only in setAttention.
   */
  public SpeedZone currentZone = SpeedZone.BLUE;
  /**
   * Pivot for the pointer and tick rotations; zero until onSizeChanged runs.
   */
  public float centerX;
  public float centerY;
  /**
   * Built in view coordinates in onSizeChanged and rotated as a whole by angle at draw time.
   */
  public final Path pointerPath = new Path();
  public final float hubRadius = ViewUtils.dpToPx(15f);
  public final float pointerSideOffset = ViewUtils.dpToPx(8f);
  public final float pointerLength = ViewUtils.dpToPx(50f);
  public final int markColor;
  /**
   * Baselines for the 0 and 100 ticks, half a mark stroke above and below centerY.
   */
  public float markStartY;
  public float markEndY;
  /**
   * Read only through the private getters below; onDraw recolours and re-strokes these shared
   * paints before each use, so the order of setter calls there matters.
   */
  public final Lazy arcPaint$delegate = i.n0(new SpeedDashBoardPaintProvider(this));
  public final Lazy panelPaint$delegate = i.n0(FillPaintProvider.INSTANCE);
  public final Lazy markTextPaint$delegate;
  public final Lazy attentionTextPaint$delegate;
  public final Lazy arcRectF$delegate = i.n0(new SpeedDashBoardRectProvider(0, this));
  public final Lazy panelRectF$delegate = i.n0(new SpeedDashBoardRectProvider(1, this));
  /**
   * blueSweep and yellowCumulativeSweep are measured from the left end (-180°); the other six are
   * start angles and sweeps passed straight to drawArc.
   */
  public final float blueSweep;
  public final float yellowCumulativeSweep;
  public final float blueStartAngle;
  public final float blueArcSweep;
  public final float yellowStartAngle;
  public final float yellowSweep;
  public final float redStartAngle;
  public final float redSweep;

  public SpeedDashBoard(Context context, AttributeSet set) {
    super(context, set, 0);
    j.e(context, "context");
    markColor = x0.h.c.a.b(context,
        tech.velvivan.jalrivia.full.R.color.course_colorRaceCarMarkRed);
    markTextPaint$delegate = i.n0(new PaintFactoryLambda(1, this, context));
    attentionTextPaint$delegate = i.n0(new PaintFactoryLambda(0, this, context));
    // Zone angles on the half circle; neighbouring arcs are separated by one degree.
    float lowThresholdAngle = ViewUtils.getLowAttentionThreshold() * 180f;
    // Thresholds are on the 0..100 scale: for example, a low threshold of 40 and a high one of 70
    // give blueSweep 72 and yellowCumulativeSweep 126, hence blue starts at -179.5 with sweep 71,
    // yellow at -107 with sweep 53 and red at -53 with sweep 53.
    blueSweep = lowThresholdAngle / 100;
    yellowCumulativeSweep = ViewUtils.getHighAttentionThreshold() * 180f / 100;
    blueStartAngle = 1f / 2 + -180f;
    blueArcSweep = blueSweep - 1f;
    yellowStartAngle = blueSweep + -180f + 1f;
    yellowSweep = yellowCumulativeSweep - blueSweep - 1f;
    redStartAngle = -180f + yellowCumulativeSweep + 1f;
    redSweep = 180f - yellowCumulativeSweep - 1f;
    // SpeedZone constants are shared by every instance, so each constructed gauge rewrites the
    // same three colour sets from its own context before onDraw reads them.
    SpeedZone[] zones = SpeedZone.values();
    for (int index = 0; index < zones.length; index++) {
      SpeedZone zone = zones[index];
      zone.panelColor = x0.h.c.a.b(getContext(), zone.panelColorRes);
      zone.arcColor = x0.h.c.a.b(getContext(), zone.arcColorRes);
      zone.progressColor = x0.h.c.a.b(getContext(), zone.progressColorRes);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    getPanelPaint()
        .setColor(this.currentZone.panelColor);
    if (canvas != null) {
      // Half of the panel oval above its centre line, from the left end (-180°) clockwise to the
      // right end, with the centre included.
      canvas.drawArc(getPanelRectF(), -180f, 180f, true, getPanelPaint());
    }
    if (canvas != null) {
      float angle = this.angle;
      float centerX = this.centerX;
      float centerY = this.centerY;
      // The save/restore pair confines the rotation to the pointer; restoring in finally keeps
      // later ticks and arcs unrotated even if drawing throws.
      int save = canvas.save();
      canvas.rotate(angle, centerX, centerY);
      try {
        getPanelPaint()
            .setColor(this.currentZone.progressColor);
        canvas.drawPath(this.pointerPath, getPanelPaint());
      } finally {
        canvas.restoreToCount(save);
      }
    }
    getPanelPaint()
        .setColor(markColor);
    getPanelPaint().setStrokeWidth(markStrokeWidth);
    // Each tick is rotated by value × 1.8°, so 50 turns by 90° and its tick stands at the top of
    // the gauge.
    Iterator iterator = d.g(new IntRange(0, 100), 10)
        .iterator();
    while (((IntIterator) iterator).hasNext()) {
      int markValue = ((IntIterator) iterator).nextInt();
      String label = String.valueOf(markValue);
      float markY;
      // The end ticks are nudged by half the 4 dp stroke: 0 upwards, and 100 downwards before its
      // 180° rotation turns that into upwards too, so both end ticks sit fully above the baseline
      // instead of straddling it.
      if (markValue != 0) {
        if (markValue != 100) {
          markY = this.centerY;
        } else {
          markY = this.markEndY;
        }
      } else {
        markY = this.markStartY;
      }
      if (canvas != null) {
        float loopCenterX = this.centerX;
        float loopCenterY = this.centerY;
        int save = canvas.save();
        canvas.rotate(markValue * 180f / 100, loopCenterX, loopCenterY);
        try {
          // In unrotated coordinates every tick runs rightwards from the left edge of the panel
          // rectangle for markLength; the surrounding rotation places it around the arc.
          canvas.drawLine(getPanelRectF().left, markY, getPanelRectF().left + markLength, markY,
              getPanelPaint());
          float textWidth = getMarkTextPaint()
              .measureText(label);
          // Combined with the tick rotation this gives middle labels a net turn of value × 1.8 −
          // 90 (0 for 50, −72 for 10), while the 0 and 100 labels end at a net 0 and read upright
          // at both ends.
          float textRotation = markValue != 0 ? (markValue != 100 ? -90f : -180f) : 0f;
          float textY;
          // Middle labels are centred vertically on the tick through the font metrics, where top
          // is negative; end labels are raised only by half the descent, so they stay mostly above
          // the baseline.
          if (markValue != 0 && markValue != 100) {
            Paint.FontMetrics fontMetrics = getMarkTextPaint()
                .getFontMetrics();
            textY = markY - (fontMetrics.bottom + fontMetrics.top) / 2;
          } else {
            textY = markY - getMarkTextPaint()
                .getFontMetrics().bottom / 2;
          }
          // The label starts past the tick and markTextGap, offset by half its measured width, and
          // is rotated about (textX, markY).
          float textX =
              textWidth / 2 + (getPanelRectF().left + markLength + markTextGap);
          int save1 = canvas.save();
          canvas.rotate(textRotation, textX, markY);
          try {
            canvas.drawText(label, textX, textY, getMarkTextPaint());
          } finally {
            canvas.restoreToCount(save1);
          }
        } finally {
          canvas.restoreToCount(save);
        }
      }
    }
    // Each zone is layered on the same arc rectangle: a white arc at full arcWidth, then the
    // zone's arc colour at innerArcWidth, then its progress colour over the part the pointer has
    // passed.
    getArcPaint().setStrokeWidth(arcWidth);
    getArcPaint()
        .setColor(-1);
    if (canvas != null) {
      // The white blue arc starts exactly at -180 with the full blueSweep, while its inner arc
      // starts half a degree later and is one degree shorter.
      canvas.drawArc(getArcRectF(), -180f, blueSweep, false, getArcPaint());
    }
    getArcPaint()
        .setColor(SpeedZone.BLUE.arcColor);
    getArcPaint().setStrokeWidth(innerArcWidth);
    if (canvas != null) {
      canvas.drawArc(getArcRectF(), blueStartAngle, blueArcSweep, false, getArcPaint());
    }
    getArcPaint()
        .setColor(SpeedZone.BLUE.progressColor);
    // Unlike yellow and red, the blue progress arc is issued on every frame and starts at
    // blueStartAngle.
    float blueProgress = d.b(angle, blueArcSweep);
    if (canvas != null) {
      canvas.drawArc(getArcRectF(), blueStartAngle, blueProgress, false, getArcPaint());
    }
    getArcPaint().setStrokeWidth(arcWidth);
    getArcPaint()
        .setColor(-1);
    if (canvas != null) {
      canvas.drawArc(getArcRectF(), yellowStartAngle, yellowSweep, false, getArcPaint());
    }
    getArcPaint().setStrokeWidth(innerArcWidth);
    getArcPaint()
        .setColor(SpeedZone.YELLOW.arcColor);
    if (canvas != null) {
      RectF arcRectF = getArcRectF();
      float yellowStart = yellowStartAngle;
      float gap = arcGap;
      canvas.drawArc(arcRectF, yellowStart + gap / 2, (yellowSweep - gap), false, getArcPaint());
    }
    // Yellow progress counts only the part of angle beyond blueSweep: with blueSweep 72 and
    // attention 55 (angle 99) it is 27 degrees, and at or below the blue end nothing is drawn.
    float yellowProgress = angle - blueSweep;
    if (yellowProgress > 0) {
      getArcPaint()
          .setColor(SpeedZone.YELLOW.progressColor);
      if (canvas != null) {
        RectF arcRectF = getArcRectF();
        float yellowStart = yellowStartAngle;
        float gap = arcGap;
        canvas.drawArc(arcRectF, yellowStart + gap / 2, d.b(yellowProgress, yellowSweep - gap),
            false,
            getArcPaint());
      }
    }
    getArcPaint().setStrokeWidth(arcWidth);
    getArcPaint()
        .setColor(-1);
    if (canvas != null) {
      canvas.drawArc(getArcRectF(), redStartAngle, redSweep, false, getArcPaint());
    }
    getArcPaint().setStrokeWidth(innerArcWidth);
    getArcPaint()
        .setColor(SpeedZone.RED.arcColor);
    if (canvas != null) {
      RectF arcRectF = getArcRectF();
      float redStart = redStartAngle;
      float gap = arcGap;
      canvas.drawArc(arcRectF, redStart + gap / 2, (redSweep
          - gap), false, getArcPaint());
    }
    // Red works the same way past yellowCumulativeSweep: with 126 and attention 80 (angle 144),
    // the red progress is 18 degrees.
    float redProgress = angle - yellowCumulativeSweep;
    if (redProgress > 0) {
      getArcPaint()
          .setColor(SpeedZone.RED.progressColor);
      if (canvas != null) {
        RectF arcRectF = getArcRectF();
        float redStart = redStartAngle;
        float gap = arcGap;
        canvas.drawArc(arcRectF, redStart + gap / 2, d.b(redProgress, redSweep - gap),
            false,
            getArcPaint());
      }
    }
    // The value is drawn twice at the same spot, first filled in the zone's progress colour and
    // then stroked in white (-1 is opaque white as an ARGB int), which gives an outlined number.
    getAttentionTextPaint().setStyle(Paint.Style.FILL);
    getAttentionTextPaint()
        .setColor(currentZone.progressColor);
    if (canvas != null) {
      canvas.drawText(ViewUtils.formatValue(attention),
          getWidth() / 2f, attentionTextY, getAttentionTextPaint());
    }
    getAttentionTextPaint().setStyle(Paint.Style.STROKE);
    getAttentionTextPaint()
        .setColor(-1);
    if (canvas != null) {
      canvas.drawText(ViewUtils.formatValue(attention), getWidth() / 2f,
          attentionTextY, getAttentionTextPaint());
    }
  }

  public final float getSpeed() {
    return 0f;
  }

  // Called by the ObjectAnimator started in setSpeed through the "attention" property.
  @Keep
  public final void setAttention(float attention) {
    // The androidx Keep annotation preserves this setter under its name, which the animator finds
    // through the property string.
    this.attention = attention;
    // Each zone's upper bound is exclusive: with thresholds 40 and 70, attention 39.9 is BLUE, 40
    // is YELLOW and 70 is RED.
    this.currentZone =
        attention < ViewUtils.getLowAttentionThreshold() ? SpeedZone.BLUE
            : (attention < ViewUtils.getHighAttentionThreshold() ? SpeedZone.YELLOW : SpeedZone.RED);
    this.angle = attention * maxAngle / 100;
    // invalidate schedules onDraw, which reads the zone, angle and attention set here.
    invalidate();
  }

  @Override
  public void onSizeChanged(int w, int h, int oldw, int oldh) {
    super.onSizeChanged(w, h, oldw, oldh);
    float width = getWidth();
    // The pivot is the middle of the bottom edge raised by bottomPadding, so the half circle grows
    // upwards from there.
    centerX = width / 2;
    float baseY = getHeight() - bottomPadding;
    centerY = baseY;
    float markStroke = this.markStrokeWidth;
    markStartY = baseY - markStroke / 2;
    markEndY = markStroke / 2 + baseY;
    // The path is rebuilt on each size change because its coordinates are absolute; without reset,
    // the old hub and pointer would stay in it.
    pointerPath.reset();
    float hubLeftCenter = getWidth() / 2;
    float hubTop = centerY - hubRadius;
    float hubRightCenter = getWidth() / 2;
    pointerPath.addOval(hubLeftCenter - hubRadius, hubTop, hubRightCenter + hubRadius,
        centerY + hubRadius, Path.Direction.CCW);
    // The triangle's base is 2 × pointerSideOffset tall through the centre and its tip lies
    // pointerLength to the left, so at angle 0 it points at the 0 tick.
    pointerPath.moveTo(centerX, centerY - pointerSideOffset);
    pointerPath.lineTo(centerX - pointerLength, centerY);
    pointerPath.lineTo(centerX, centerY + pointerSideOffset);
    pointerPath.close();
  }

  public final void setSpeed(float speed) {
    // Animates over 500 ms from the current attention, which may be part-way through an earlier
    // animation, to the new value, calling setAttention on each frame.
    ObjectAnimator animator = ObjectAnimator.ofFloat(this, "attention", attention, speed);
    animator.setDuration(500L);
    animator.start();
  }

  private final Paint getArcPaint() {
    return (Paint) arcPaint$delegate.getValue();
  }

  private final RectF getArcRectF() {
    return (RectF) arcRectF$delegate.getValue();
  }

  private final Paint getAttentionTextPaint() {
    return (Paint) attentionTextPaint$delegate.getValue();
  }

  private final Paint getMarkTextPaint() {
    return (Paint) markTextPaint$delegate.getValue();
  }

  private final Paint getPanelPaint() {
    return (Paint) panelPaint$delegate.getValue();
  }

  private final RectF getPanelRectF() {
    return (RectF) panelRectF$delegate.getValue();
  }

  /**
   * Holds a colour set per zone: the resource ids are fixed here, and the resolved ARGB ints are
   * filled in by the SpeedDashBoard constructor, so the int fields stay zero until a gauge has
   * been created.
   */
  public enum SpeedZone {
    BLUE(tech.velvivan.jalrivia.full.R.color.course_colorRaceCarPanelBlue,
        tech.velvivan.jalrivia.full.R.color.course_colorRaceCarDashboardLightBlue,
        tech.velvivan.jalrivia.full.R.color.course_colorRaceCarDashboardBlue),
    YELLOW(tech.velvivan.jalrivia.full.R.color.course_colorRaceCarPanelYellow,
        tech.velvivan.jalrivia.full.R.color.course_colorRaceCarDashboardLightYellow,
        tech.velvivan.jalrivia.full.R.color.course_colorRaceCarDashboardYellow),
    RED(tech.velvivan.jalrivia.full.R.color.course_colorRaceCarPanelRed,
        tech.velvivan.jalrivia.full.R.color.course_colorRaceCarDashboardLightRed,
        tech.velvivan.jalrivia.full.R.color.course_colorRaceCarDashboardRed);

    public int panelColor;

    public int arcColor;

    public int progressColor;

    public int panelColorRes;

    public int arcColorRes;

    public int progressColorRes;

    SpeedZone(int panelColorRes, int arcColorRes, int progressColorRes) {
      this.panelColorRes = panelColorRes;
      this.arcColorRes = arcColorRes;
      this.progressColorRes = progressColorRes;
    }
  }
}
