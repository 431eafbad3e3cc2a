/*
 * Drawable for one step of a horizontal progress indicator: a line through the vertical center of
 * its bounds, with a circle at the center. Callers set four public flags. colored picks the active
 * color, highlighted enlarges the circle and grays the right half, and leftFlat or rightFlat stops
 * the line at the center on that side. Both colors and the paint sit in Lazy fields read through
 * getValue. The single paint is shared by every stroke, so each part sets its color before
 * drawing.
 */
package course.dialog.feedback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.Lazy;
import b1.t.c.Intrinsics;

import app.base.ViewUtils;
import y0.o.a.i;

/**
 * 进度指示器。
 */
public final class ProgressIndicatorDrawable extends Drawable {

	public boolean highlighted;
	public boolean colored;
	public boolean leftFlat;
	public boolean rightFlat;
	public final Lazy activeColor;
	public final Lazy inactiveColor;
	public final Lazy paint;

	/**
	 * 构造对象。
	 */
	public ProgressIndicatorDrawable(Context context) {
		super();
		Intrinsics.e(context, "context");
		// Kind 0 gives the primary color, kind 1 the progress grey.
		this.activeColor = i.n0(new ColorLookup(0, context));
		this.inactiveColor = i.n0(new ColorLookup(1, context));
		this.paint = i.n0(DefaultPaintFactory.instance);
	}

	@Override
	public int getOpacity() {
		return PixelFormat.TRANSLUCENT;
	}

	/**
	 * 获取未激活状态颜色。
	 */
	public final int getInactiveColor() {
		return ((Number) inactiveColor.getValue()).intValue();
	}

	/**
	 * 获取`Paint`实例。
	 */
	public final Paint getPaint() {
		return (Paint) paint.getValue();
	}

	@Override
	public void setAlpha(int alpha) {
		getPaint().setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter colorFilter) {
		getPaint().setColorFilter(colorFilter);
	}

	@Override
	public void draw(Canvas canvas) {
		Intrinsics.e(canvas, "canvas");

		Rect bounds = getBounds();
		float y = (float) (bounds.top + bounds.bottom) / 2.0f;
		float centerX = (float) (bounds.left + bounds.right) / 2.0f;
		// Half-width uses integer division, so bounds 0 to 101 give centerX 50.5, leftX 0.5 and
		// rightX 100.5.
		float leftX = leftFlat ? centerX : centerX - bounds.width() / 2;
		float rightX;
		if (rightFlat) {
			rightX = centerX;
		} else {
			rightX = centerX + bounds.width() / 2;
		}
		float radius = ViewUtils.dpToPx(highlighted ? 15.0f : 12.0f);

		// 绘制进度指示线的左半侧。
		int colorL = colored ? (int) activeColor.getValue() : getInactiveColor();
		getPaint().setColor(colorL);
		canvas.drawLine(leftX, y, centerX, y, getPaint());

		// 绘制进度指示线的右半侧。
		if (highlighted) {
			// 高亮时右半侧使用未激活颜色。
			getPaint().setColor(getInactiveColor());
		}
		canvas.drawLine(centerX, y, rightX, y, getPaint());

		// 绘制进度指示圆形。
		int colorC = colored ? (int) activeColor.getValue() : getInactiveColor();
		getPaint().setColor(colorC);
		canvas.drawCircle(centerX, y, radius, getPaint());
	}

}
