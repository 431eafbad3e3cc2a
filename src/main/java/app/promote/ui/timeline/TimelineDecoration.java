/*
 * Draws a vertical timeline beside the rows of a RecyclerView. For each attached child with an
 * adapter position, it draws a ring and a filled dot at the row's vertical centre, plus dashed
 * connectors to the row's top and bottom edges. Dot and connector colours come from the course
 * model's currentIndex and each entry's completion flag. One RectF, one Path and three Paints are
 * allocated in the constructor and mutated on every draw, so drawing calls must not run
 * concurrently.
 */
package app.promote.ui.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewGroupKt;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.base.ViewUtils;
import app.course.model.InnerCourseModel;

import tech.velvivan.jalrivia.full.R;

public final class TimelineDecoration extends RecyclerView.ItemDecoration {

  /**
   * nestedInfoList is indexed by adapter position, so it needs an entry for every position the
   * RecyclerView shows.
   */
  public final InnerCourseModel courseModel;

  public final int circleSize;

  public final float circleRadius;

  public final float strokeWidth;

  /**
   * Left and right are fixed in the constructor; top and bottom are recomputed for each row.
   */
  public final RectF circleBounds;

  public final Path linePath;

  public final Paint circlePaint;

  public final Paint dashPaint;

  public final Paint fillPaint;

  public final int currentColor;

  public final int doneColor;

  public float lineX;

  public TimelineDecoration(Context context, InnerCourseModel innerCourseModel) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(innerCourseModel, "innerCourseModel");
    this.courseModel = innerCourseModel;
    this.circleSize = ViewUtils.dp(50.0F);
    this.circleRadius = ViewUtils.dpToPx(5.0F);
    this.strokeWidth = ViewUtils.dpToPx(1.0F);
    this.circleBounds = new RectF();
    this.linePath = new Path();
    this.doneColor = ContextCompat.getColor(context, R.color.promote_colorProgressGreen);
    this.currentColor = ContextCompat.getColor(context, R.color.promote_colorTextOrange);

    // Flag 1 is ANTI_ALIAS_FLAG; a colour of -1 is opaque white.
    Paint paint = new Paint(1);
    paint.setColor(-1);
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth(this.strokeWidth);
    this.circlePaint = paint;

    paint = new Paint(1);
    paint.setStyle(Paint.Style.FILL);
    this.fillPaint = paint;

    paint = new Paint(1);
    paint.setColor(-1);
    paint.setStrokeWidth(this.strokeWidth);
    paint.setStyle(Paint.Style.STROKE);
    // Dashes and gaps are 6 px each, not dp.
    paint.setPathEffect(new DashPathEffect(new float[]{6.0F, 6.0F}, 0.0F));
    this.dashPaint = paint;

    // circleSize is an int, so this halving truncates. With an example r = 10 and stroke = 2, a cx
    // of 65 gives left 53 and right 77, which centres ring plus stroke on cx.
    float cx = this.circleSize / 2;
    this.circleBounds.left = cx - this.circleRadius - this.strokeWidth;
    this.circleBounds.right = this.circleBounds.left + 2 * (this.circleRadius + this.strokeWidth);

    this.lineX = cx;
  }

  @Override
  public void onDraw(Canvas c, final RecyclerView parent,
    RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(c, "c");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");

    // The connector colour carries over between rows, so it is reset to white each frame before
    // the first row is drawn.
    this.dashPaint.setColor(-1);

    int index = 0;
    // index counts children in layout order, not adapter positions, so first and last refer to
    // attached views.
    for (Iterator<View> children = ViewGroupKt.iterator(parent); children.hasNext(); ) {
      View childView = children.next();
      int nextIndex = index + 1;
      if (index < 0) { CollectionsKt.throwIndexOverflow(); }
      int childAdapterPosition = parent.getChildAdapterPosition(childView);
      // Children without a position, such as rows being removed, draw nothing and leave the
      // connector colour unchanged, but they still count toward index.
      if (childAdapterPosition == RecyclerView.NO_POSITION) {
        index = nextIndex;
        continue;
      }
      boolean isCurrentIndex = childAdapterPosition == this.courseModel.currentIndex;
      boolean isDone = this.courseModel.nestedInfoList.get(childAdapterPosition).isCompleted();

      // Centres the circle on the row. With y = 100 and height 80, the centre is 140; with r = 10
      // and stroke = 2, top = 128 and bottom = 152.
      this.circleBounds.top = childView.getY() + childView.getHeight() / 2 - this.circleRadius -
        this.strokeWidth;
      this.circleBounds.bottom = this.circleBounds.top + 2 * (this.circleRadius + this.strokeWidth);
      // Disabled rows get no ring, but their fill is still drawn.
      if (childView.isEnabled()) {
        c.drawOval(this.circleBounds, this.circlePaint);
      }

      // fill is drawn inside the ring, then the bounds are restored
      this.fillPaint.setColor(isCurrentIndex ? this.currentColor : this.doneColor);
      // Insetting by the stroke width keeps the fill inside the ring. The inverse inset restores
      // the bounds that the connectors below use.
      this.circleBounds.inset(this.strokeWidth, this.strokeWidth);
      c.drawOval(this.circleBounds, this.fillPaint);
      this.circleBounds.inset(-this.strokeWidth, -this.strokeWidth);

      // The first child has no upper connector. Later children draw theirs in the colour set by
      // the previous drawn row, which matches that row's lower connector.
      if (index > 0) {
        this.linePath.reset();
        this.linePath.moveTo(this.lineX, childView.getY());
        this.linePath.lineTo(this.lineX, this.circleBounds.top);
        c.drawPath(this.linePath, this.dashPaint);
      }

      // The color stays set for this row's lower connector and the next row's upper connector;
      // it is also reset at the start of the next onDraw.
      if (isDone) {
        this.dashPaint.setColor(this.doneColor);
      } else {
        this.dashPaint.setColor(-1);
      }

      // The last child has no lower connector.
      if (index < parent.getChildCount() - 1) {
        this.linePath.reset();
        this.linePath.moveTo(this.lineX, this.circleBounds.bottom);
        this.linePath.lineTo(this.lineX, childView.getY() + (float) childView.getHeight());
        c.drawPath(this.linePath, this.dashPaint);
      }

      index = nextIndex;
    }
  }

}
