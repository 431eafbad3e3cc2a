/*
 * Arranges its children evenly on a circle and draws a filled disc, one divider line per child and
 * an arc over one child's sector. onSizeChanged derives all geometry from the current child count
 * and attaches an ItemClickListener to each child. onLayout and onDraw then read that shared
 * state, and the listener animates arcAngle through setArcAngle. Children added or removed later
 * are not counted again until the next size change.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import app.base.ViewUtils;

import app.util.log.Logger;

import kotlin.Lazy;

import tech.velvivan.jalrivia.full.R;

import unnamed.TimePanelPaintLambda;

public final class TimePanelLayout extends ViewGroup {

	public final RectF arcRect = new RectF();

	public final float ringPadding  = ViewUtils.dpToPx(10.0f);
	public final float strokeWidth  = ViewUtils.dpToPx(2.0f);
	public final float lineLength   = ViewUtils.dpToPx(150.0f);
	public final float orbitRadius  = ViewUtils.dpToPx(110.0f);

	public final int panelStartColor;
	public final int panelEndColor;

	/**
	 * Degrees per sector. Child 0 sits at the top and the others follow clockwise, so startAngle,
	 * half a sector before straight up (-90), is both the first divider and the start of child 0's
	 * sector.
	 */
	public float angleStep;
	public float startAngle;
	public float arcAngle;

	public int centerX;
	public int centerY;

	public float circleRadius = Float.MIN_VALUE;
	public double angleStepRadians;
	public double baseAngle;

	public int checkedIndex;

	/**
	 * Kotlin lazy values, each built on its first getValue and then reused. Each wraps a
	 * TimePanelPaintLambda given a different integer, and the getters below cast it to Paint.
	 */
	public final Lazy paintLazy;
	public final Lazy arcPaintLazy;
	public final Lazy linePaintLazy;

	public TimePanelLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0);
		panelStartColor = ContextCompat.getColor(context, R.color.course_colorPanelStart);
		panelEndColor = ContextCompat.getColor(context, R.color.course_colorPanelEnd);
		paintLazy = kotlin.LazyKt.lazy(new TimePanelPaintLambda(2,this));
		arcPaintLazy = kotlin.LazyKt.lazy(new TimePanelPaintLambda(0,this));
		linePaintLazy = kotlin.LazyKt.lazy(new TimePanelPaintLambda(1,this));
		// ViewGroups skip onDraw by default; without this call the disc, dividers and arc would
		// not appear.
		setWillNotDraw(false);
	}


	@Override
	public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		Logger.log("TimePanelLayout, onSizeChanged");
		final int paddingStart = getPaddingLeft();
		final int paddingTop = getPaddingTop();
		final int paddingEnd = w - getPaddingRight();
		final int paddingBottom = h - getPaddingBottom();
		final int paddingWidth = paddingEnd - paddingStart;
		final int paddingHeight = paddingBottom - paddingTop;
		centerX = (paddingStart + paddingEnd) / 2;
		centerY = (paddingTop + paddingBottom) / 2;
		// Float division: four children give 90 and a startAngle of -135, while no children gives
		// an infinite step.
		angleStep = 360f / getChildCount();
		startAngle = -90 - angleStep / 2;
		// Resets the arc to child 0's sector on every size change, while checkedIndex keeps its
		// old value.
		setArcAngle(startAngle);
		angleStepRadians = -Math.toRadians(angleStep);
		baseAngle = Math.toRadians(90);
		// Half the smaller padded side, in integer arithmetic, minus ringPadding. For example, a
		// 600 by 400 padded area gives 200 - ringPadding.
		circleRadius = (paddingWidth > paddingHeight ? paddingHeight : paddingWidth) / 2 - ringPadding;
		arcRect.set(paddingStart, paddingTop,
				paddingEnd, paddingBottom);
		// Inset by half ringPadding, so along the shorter side the arc lies half ringPadding
		// outside the disc. A non-square area gives an elliptical arc.
		arcRect.inset(ringPadding / 2, ringPadding / 2);

		for (int index = 0; index < getChildCount(); index++) {
			View child = getChildAt(index);
			child.setOnClickListener(new ItemClickListener(index, this));
		}
	}

	@Override
	public void onLayout(boolean changed, int l, int t, int r, int b) {
		// Places every child on a circle around the center, one per sector.
		for (int index = 0; index < getChildCount(); index++) {
			View view = getChildAt(index);
			// The negative step, with y subtracted below, runs clockwise on screen: with four
			// children, index 0 lands above the center and index 1 to its right.
			double radians = baseAngle + index * angleStepRadians;
			int x = (int) (centerX + orbitRadius * Math.cos(radians));
			int y = (int) (centerY - orbitRadius * Math.sin(radians));
			int left = x - view.getMeasuredWidth() / 2;
			int top = y - view.getMeasuredHeight() / 2;
			view.layout(left, top, left + view.getMeasuredWidth(), top + view.getMeasuredHeight());
		}
	}

	@Override
	public void onDraw(final Canvas canvas) {
		if (canvas != null) {
			// Uses the full view center, which equals centerX/centerY only when opposite paddings
			// match.
			float v = getWidth() / 2f;
			float v1 = getHeight() / 2f;
			canvas.drawCircle(v, v1, circleRadius, getPaint());
		}
		if (canvas != null) {
			float px = getWidth() / 2f;
			float py = getHeight() / 2f;
			int checkPoint = canvas.save();
			// Translating first makes each rotation below pivot on the center, and restoreToCount
			// in finally undoes both.
			canvas.translate(px, py);
			try {
				// One divider line per sector.
				int childCount = getChildCount();
				for (int position = 0; position < childCount; position++) {
					float degree = startAngle + position * angleStep;
					int checkPoint2 = canvas.save();
					canvas.rotate(degree, 0.0f, 0.0f);
					try {
						canvas.drawLine(0f, 0f, lineLength, 0.0f, getLinePaint());
					} finally {
						canvas.restoreToCount(checkPoint2);
					}
				}
			} finally {
				canvas.restoreToCount(checkPoint);
			}
		}
		if (canvas != null) {
			// Sweeps exactly one sector starting at arcAngle, without joining the ends to the
			// center.
			canvas.drawArc(arcRect, arcAngle, angleStep, false, getArcPaint());
		}
		super.onDraw(canvas);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		measureChildren(widthMeasureSpec, heightMeasureSpec);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	private Paint getArcPaint() {
		return (Paint) arcPaintLazy.getValue();
	}

	private Paint getLinePaint() {
		return (Paint) linePaintLazy.getValue();
	}

	private Paint getPaint() {
		return (Paint) paintLazy.getValue();
	}

	// Public so that ObjectAnimator can find it for the "arcAngle" property.
	@Keep
	public void setArcAngle(final float arcAngle) {
		// Skips invalidation when the animator sets an unchanged value; postInvalidate also works
		// off the UI thread.
		if (this.arcAngle != arcAngle) {
			this.arcAngle = arcAngle;
			postInvalidate();
		}
	}

	public final int getCheckedIndex() {
		return checkedIndex;
	}

	public final void setCheckedIndex(final int checkedIndex) {
		this.checkedIndex = checkedIndex;
	}

}
