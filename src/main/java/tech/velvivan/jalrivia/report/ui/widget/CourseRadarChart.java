/*
 * Draws a radar chart: concentric grid polygons and one filled data polygon centred in the view,
 * with one radio button per data entry placed on a circle just outside the polygon, next to that
 * entry's vertex. setDataSet, run later on the view's queue, rebuilds the buttons, sets the shared
 * angleStep from the entry count and animates radioFactor from zero to radius, which grows every
 * polygon on each redraw. onSizeChanged fixes radius, onMeasure gives the buttons their sizes,
 * onLayout places them with the same angles the draw methods use, and checking a button reports
 * that entry's index to the registered listener.
 */
package tech.velvivan.jalrivia.report.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Keep;

import kotlin.Unit;
import b1.o.e_2;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;
import kotlin.ranges.IntRange;
import b1.v.d;

import report.widgets.RadarChartData;
import report.widgets.RadarDataEntry;
import app.base.ViewUtils;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

import x0.h.c.a;
import x0.h.j.s;

import y0.o.a.i;

public final class CourseRadarChart extends RadioGroup {
  /**
   * Last data set stored by setDataSet's posted task; while it is null only the grid and an empty
   * centre title are drawn.
   */
  public RadarChartData dataSet;
  /**
   * Pixel radius of the 100% ring as currently drawn; the animator moves it from 0 up to radius.
   */
  public float radioFactor;
  /**
   * A quarter of the smaller view side, set in onSizeChanged; for example an 800 by 600 view gives
   * 150 px.
   */
  public float radius;
  public final Paint gridPaint;
  public final Paint labelPaint;
  public final Paint fillPaint;
  public final Paint strokePaint;
  public final int primaryColor;
  public final int dividerColor;
  public List<RadarDataEntry> dimensions;
  public final float baseScale;
  public Function1<? super Integer, Unit> dimensionCheckListener;
  public final Path gridPath;
  public final Path dataPath;
  /**
   * Button ids in the same order as the entries, so a checked id's position in this list is the
   * entry index handed to the listener.
   */
  public final LinkedList<Integer> buttonIds;
  /**
   * Angle between neighbouring vertices in radians, -2π/n for n entries, for example about -1.2566
   * for 5 entries.
   */
  public double angleStep;

  // Animated through the "radioFactor" property.
  @Keep
  public final void setRadioFactor(float f) {
    // Redraws only when the value actually changes; postInvalidate may be called from any thread.
    if (this.radioFactor != f) {
      this.radioFactor = f;
      postInvalidate();
    }
  }

  // Draws grid polygons at 20%, 40% ... 100% of the current radius.
  public final void drawGrid(Canvas canvas) {
    float scale;
    this.gridPath.reset();
    Iterator it = d.g(new IntRange(20, 100), 20).iterator();
    while (it.hasNext()) {
      scale = ((float)((kotlin.collections.IntIterator) it).nextInt()) / 100f;
      // The range is inclusive, so index runs 0..n and the last point lands on
      // angleStep*(n+1)+angleStep/2, the same angle as index 0 because n*angleStep is a full turn;
      // each ring therefore closes on itself, and moveTo at index 0 starts the next ring as a
      // separate contour.
      Iterator it2 = new IntRange(0, this.dimensions.size()).iterator();
      while (it2.hasNext()) {
        int index = ((kotlin.collections.IntIterator) it2).nextInt();
        // Vertex i sits at angle angleStep*(i+1)+angleStep/2, with sin giving x and cos giving y
        // around the translated origin; with 4 entries angleStep is -π/2, so vertex 0 is at -3π/4
        // and lands at (-0.707, -0.707) times the ring radius.
        float x =
            ((float)(Math.sin((this.angleStep * (index + 1)) + (this.angleStep / (double)2)) * ((double)(this.radioFactor * scale))));
        float y = ((float)(Math.cos((this.angleStep * (index + 1)) + (this.angleStep / (double)2)) * ((double)(this.radioFactor * scale))));
        if (index == 0) {
          this.gridPath.moveTo(x, y);
        }
        else {
          this.gridPath.lineTo(x, y);
        }
      }
    }
    this.gridPath.close();
    // All rings share one path and the grid paint, so they are drawn in a single call.
    canvas.drawPath(this.gridPath, this.gridPaint);
  }

  public final void drawData(Canvas canvas) {
    float y;
    RadarChartData chartData = this.dataSet;
    if (chartData != null) {
      this.dataPath.reset();
      Iterator it = ((Iterable) chartData.radarEntries).iterator();
      double ratio;
      int index = 0;
      while (it.hasNext()) {
        int nextIndex = index + 1;
        if (index < 0) {
          e_2.G();
          throw null;
        }
        // Entry values are read as percentages of the outer ring: a value of 80 with radioFactor
        // 200 puts that vertex 160 px from the centre.
        ratio = ((RadarDataEntry) it.next()).value / 100.0F;
        float x = (float)(Math.sin((this.angleStep * (index + 1)) + (this.angleStep / (double)2)) * (double)(this.radioFactor * ratio));
        y = (float)(Math.cos((this.angleStep * (index + 1)) + (this.angleStep / (double)2)) * (double)(this.radioFactor * ratio));
        if (index == 0) {
          this.dataPath.moveTo(x, y);
        }
        else {
          this.dataPath.lineTo(x, y);
        }
        index = nextIndex;
      }
      this.dataPath.close();
      // Fill is drawn first and the outline second, so the stroke is painted over the fill.
      canvas.drawPath(this.dataPath, this.fillPaint);
      canvas.drawPath(this.dataPath, this.strokePaint);
    }
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Children are measured first so that onLayout can use their measured sizes to space them away
    // from the chart.
    this.measureChildren(widthMeasureSpec, heightMeasureSpec);
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    radius = ((float)(height >= width ? width : height) / (float)4);
  }

  // Places each dimension button on a circle around the chart.
  @Override
  public void onLayout(boolean changed, int left, int top, int right, int bottom) {
    // Starts at -angleStep/2 and steps back by angleStep before each child, so child i uses
    // -(angleStep*(i+1)+angleStep/2), the negative of data vertex i's angle; because x is
    // subtracted and y added, this mirroring cancels out and each button lines up with its own
    // vertex.
    double angle = -this.angleStep / (double)2;
    final s children = new s(this);
    while (children.hasNext()) {
      View child = (View)children.next();
      angle -= this.angleStep;
      final int centerX =  this.getWidth() / 2;
      // The distance from the centre is radius plus three quarters of the button's size, worked
      // out separately for width and height, so larger buttons are pushed further out.
      double space = (double)((float)child.getMeasuredWidth() * (float)0.75 + this.radius);
      final int itemCenterX = centerX - i.J0(Math.sin(angle) * space);
      int centerY =  this.getHeight() / 2;
      space = (double)((float)child.getMeasuredHeight() * (float)0.75 + this.radius);
      int itemCenterY = i.J0(Math.cos(angle) * space) + centerY;
      // The computed point is the button's centre, so half the measured size is taken off to get
      // its top-left corner.
      int childLeft = itemCenterX - child.getMeasuredWidth() / 2;
      int childTop = itemCenterY - child.getMeasuredHeight() / 2;
      child.layout(childLeft, childTop, child.getMeasuredWidth() + childLeft, child.getMeasuredHeight() + childTop);
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    int viewWidth;
    float width;
    float height;
    String text;
    int saveCount;
    if (canvas != null) {
      viewWidth = this.getWidth();
      int viewHeight = this.getHeight();
      width = (float)viewWidth / (float)2;
      height = (float)viewHeight / (float)2;
      saveCount = canvas.save();
      // Moving the origin to the view centre lets the draw methods work around (0, 0); the finally
      // block restores the canvas even if drawing throws.
      canvas.translate(width, height);
      try {
        this.drawGrid(canvas);
        this.drawData(canvas);
        RadarChartData chartData = this.dataSet;

        if (chartData != null) {
          text = chartData.centerTitle;
        } else {
          text = null;
        }

        if (text == null) {
          text = "";
        }

        final Paint.FontMetrics fontMetrics = this.labelPaint.getFontMetrics();
        // Half of top plus bottom is the middle of the glyph box relative to the baseline, so
        // drawing at -offset centres the text on the origin; for example, top -60 and bottom 15
        // give an offset of -22.5 and a baseline at 22.5.
        final float offset = (fontMetrics.top + fontMetrics.bottom) / (float)2;
        canvas.drawText(text, 0, text.length(), 0f, -offset, this.labelPaint);
      } finally {
        canvas.restoreToCount(saveCount);
      }
    }

    super.onDraw(canvas);
  }

  public final void setDataSet(final RadarChartData radarDataSet) {
    Intrinsics.e(radarDataSet, "radarDataSet");
    // The update is posted to the view's message queue, so it runs after the current call has
    // returned.
    this.post((Runnable)(new Runnable() {
      public final void run() {
        CourseRadarChart.this.dataSet = radarDataSet;
        CourseRadarChart.this.dimensions = radarDataSet.radarEntries;

        // An empty entry list still replaces dataSet and dimensions but keeps the old buttons,
        // angleStep and listener.
        if (!CourseRadarChart.this.dimensions.isEmpty()) {
          CourseRadarChart.this.angleStep = -6.283185307179586 / (double)CourseRadarChart.this.dimensions.size();
          CourseRadarChart chart = CourseRadarChart.this;
          // Old buttons and their ids are dropped so that repeated calls neither stack buttons nor
          // leave stale ids in the index lookup.
          chart.removeAllViews();
          CourseRadarChart.this.buttonIds.clear();
          Iterator entries = CourseRadarChart.this.dimensions.iterator();

          String text;
          for(int idx = 0; entries.hasNext(); ++idx) {
            Object next = entries.next();
            chart = CourseRadarChart.this;
            if (idx < 0) {
              e_2.G();
              throw null;
            }

            RadarDataEntry entry = (RadarDataEntry)next;
            final RadioButton btn = new RadioButton(CourseRadarChart.this.getContext());
            // Only the first button starts checked, and each button's generated id is recorded in
            // entry order.
            btn.setChecked(idx == 0);
            btn.setId(View.generateViewId());
            CourseRadarChart.this.buttonIds.add(btn.getId());
            // 17 is Gravity.CENTER, and -2 below is WRAP_CONTENT, so each button is as wide as its
            // text plus 18 dp of padding on each side and 30 dp tall.
            btn.setGravity(17);
            btn.setTextSize(16f);
            btn.setIncludeFontPadding(false);
            text = entry.title;
            btn.setText((CharSequence)text);
            btn.setButtonDrawable(null);
            btn.setTypeface(x0.h.c.b.h.a(btn.getContext(), R.font.source_han_sans_cn_medium));
            btn.setPadding(ViewUtils.dpToPxInt(18f), 0, ViewUtils.dpToPxInt(18f), 0);
            btn.setLayoutParams((new RadioGroup.LayoutParams(-2, ViewUtils.dpToPxInt(30f))));
            btn.setBackgroundResource(R.drawable.report_selector_dimension_button);
            btn.setTextColor(a.c(btn.getContext(), R.color.report_color_radar_dimension_text));
            chart.addView((View)btn);
          }

          chart = CourseRadarChart.this;
          chart.setOnCheckedChangeListener((RadioGroup.OnCheckedChangeListener)(new RadioGroup.OnCheckedChangeListener() {
            public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
              Function1 listener = CourseRadarChart.this.dimensionCheckListener;
              if (listener != null) {
                // indexOf maps the checked id back to the entry position and gives -1 for an id
                // that is not in the list.
                int position = CourseRadarChart.this.buttonIds.indexOf(checkedId);
                Unit result = (Unit)listener.j(position);
              }

            }
          }));
          // Animates radioFactor from 0 to the current radius over 300 ms through setRadioFactor,
          // so the grid and data polygons grow out from the centre.
          ObjectAnimator animator = ObjectAnimator.ofFloat(CourseRadarChart.this, "radioFactor", 0f, CourseRadarChart.this.radius);
          animator.setDuration(300L);
          animator.start();
        }

      }
    }));
  }

  public final void setOnDimensionCheckListener(Function1<? super Integer, Unit> callback) {
    Intrinsics.e(callback, "listener");
    this.dimensionCheckListener = (Function1)callback;
  }

  public CourseRadarChart(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    this.baseScale = 1.0F;
    // Near-zero starting values for angleStep and radius until setDataSet and onSizeChanged
    // replace them.
    this.angleStep = Double.MIN_VALUE;
    this.radius = 1.4E-45F;
    this.dataPath = new Path();
    this.gridPath = new Path();
    this.buttonIds = new LinkedList();
    this.dimensions = (List)b1.o.h.a_4;
    this.primaryColor = a.b(context, R.color.base_colorPrimary);
    this.dividerColor = a.b(context, R.color.base_colorDivider);
    // A view group skips onDraw by default; this turns drawing on so the chart is painted.
    this.setWillNotDraw(false);
    // Flag 1 is ANTI_ALIAS_FLAG.
    Paint paint = new Paint(1);

    paint.setColor(this.dividerColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(ViewUtils.dpToPx(1.0F));
    this.gridPaint = paint;
    paint = new Paint(1);

    paint.setColor(ViewUtils.withAlpha(this.primaryColor, 0.5F));
    paint.setStyle(Paint.Style.FILL);
    this.fillPaint = paint;
    paint = new Paint(1);

    paint.setColor(this.primaryColor);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(ViewUtils.dpToPx(1.0F));
    this.strokePaint = paint;
    paint = new Paint(1);

    paint.setColor(-1);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(ViewUtils.spToPx(16.0F));
    paint.setTypeface(x0.h.c.b.h.a(context, R.font.source_han_sans_cn_normal));
    paint = new Paint(1);

    paint.setColor(this.primaryColor);
    paint.setTextAlign(Paint.Align.CENTER);
    paint.setTextSize(ViewUtils.spToPx(56.0F));
    paint.setTypeface(x0.h.c.b.h.a(context, R.font.source_han_sans_cn_normal));
    this.labelPaint = paint;
  }
}
