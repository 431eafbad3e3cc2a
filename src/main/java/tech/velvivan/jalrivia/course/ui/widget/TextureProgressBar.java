/*
 * Draws a bar as four stacked rounded rectangles: a shadow, a border, a background and a textured
 * fill whose right edge tracks progress between min and max. onSizeChanged computes every
 * rectangle once per size, and onDraw only moves the fill's right edge. The texture bitmap is
 * recycled on detach, then decoded again with a fresh shader on the next attach.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.core.content.ContextCompat;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;

/**
 * View that draws a rounded progress bar whose progress part is filled with a repeating texture.
 */
public final class TextureProgressBar extends View {

	public int				progress;
	public boolean			animating;
	public ObjectAnimator	animator;

	public final float sidePadding	  = ViewUtils.dpToPx(2.0f);
	public final float cornerRadius  = ViewUtils.dpToPx(8.0f);
	public final float topPadding    = ViewUtils.dpToPx(1.0f);
	public final float bottomPadding = ViewUtils.dpToPx(4.0f);
	public final float bottomInset   = ViewUtils.dpToPx(4.0f);
	public final float strokeInset	  = ViewUtils.dpToPx(1.0f);

	public final int shadowColor;
	public final int borderColor;
	public final int backgroundColor;
	public final Paint paint;
	public Bitmap textureBitmap;
	public BitmapShader textureShader;
	public final RectF shadowRect     = new RectF();
	public final RectF borderRect     = new RectF();
	public final RectF backgroundRect = new RectF();
	public final RectF progressRect	= new RectF();

	public int    max		 = 100;
	public int    min		 = 0;
	public float  barWidth;

	public TextureProgressBar(final Context context, final AttributeSet attrs) {
		super(context, attrs, 0);
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_texture_progress);
		// REPEAT tiles the texture along x as the fill grows, while CLAMP stretches its edge rows
		// if the fill is taller than the bitmap.
		textureShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
		shadowColor = ContextCompat.getColor(context, R.color.course_colorProgressShadow);
		borderColor = ContextCompat.getColor(context, R.color.course_colorProgressBorder);
		backgroundColor = ContextCompat.getColor(context, R.color.course_colorProgressBackground);
	}

	@Override
	public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		shadowRect.set(0f, 0f, w, h);
		// The border stops bottomInset above the bottom, which leaves a strip of the shadow
		// visible below it.
		borderRect.set(0f, 0f, w, h - bottomInset);
		backgroundRect.set(sidePadding, topPadding, w - sidePadding, h - bottomPadding - bottomInset);
		// Starts from the background's bounds and shrinks by strokeInset on every side, so a thin
		// band of background frames the fill.
		progressRect.set(sidePadding, topPadding, w - sidePadding, h - bottomPadding - bottomInset);
		progressRect.inset(strokeInset, strokeInset);
		// Stored here because onDraw overwrites progressRect.right on every frame, so the full
		// fill width can't be read back from the rectangle later.
		barWidth = progressRect.right - progressRect.left;
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		// This happens only after a detach has recycled the bitmap. A recycled bitmap can't be
		// drawn, and the old shader still wraps it, so both are replaced.
		if (textureBitmap.isRecycled()) {
			textureBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.course_ic_texture_progress);
			textureShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
		}
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The texture bitmap is released here and is decoded again on the next attach.
		textureBitmap.recycle();
	}

	@Override
	public void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(shadowColor);
		if (canvas != null) {
			canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, paint);
		}
		paint.setColor(borderColor);
		if (canvas != null) {
			canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, paint);
		}
		paint.setColor(backgroundColor);
		if (canvas != null) {
			canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, paint);
		}
		// The arithmetic is float. With barWidth 200, min 0, max 100 and progress 25, right
		// becomes left + 50. If max equals min, the division yields an infinite or NaN width.
		progressRect.right = progressRect.left + barWidth * (progress - min) / (max - min);
		paint.setShader(textureShader);
		if (canvas != null) {
			canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
		}
		// Clears the shared paint's shader so the next frame's solid shadow, border and background
		// are not textured.
		paint.setShader(null);
	}

	/**
	 * Sets the progress bar's current level of progress to the specified value.
	 *
	 * @param progress The new progress level
	 */
	@Keep
	public void setProgress(final int progress) {
		// postInvalidate schedules a redraw and may be called from any thread. @Keep keeps the
		// name for reflective lookup.
		this.progress = progress;
		postInvalidate();
	}

	public final int getMax() {
		return max;
	}

	/**
	 * Neither bound setter redraws; a new range takes effect on the next onDraw.
	 */
	public final void setMax(final int max) {
		this.max = max;
	}

	public final int getMin() {
		return min;
	}

	public final void setMin(final int min) {
		this.min = min;
	}
}
