/*
 * Draws a horizontal progress bar in four rounded layers: a shadow filling the view, a border
 * lifted above the shadow band, an inset background, and a progress fill painted with a repeating
 * bitmap texture. onSizeChanged computes the rectangles and the full track width, and onDraw
 * scales progress between min and max into the fill's right edge. setProgressAnimated drives
 * setProgress through an ObjectAnimator. The texture bitmap is recycled on detach and decoded
 * again on the next attach.
 */
package tech.velvivan.jalrivia.training.ui.widget;

import android.animation.Animator;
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

import app.course.training.res.ColorIds;
import app.course.training.res.TrainingResources;

import v.h.e.a;
import v.x.v_2;

import y.o.c.f_2;
import y.o.c.i;

public final class TextureProgressBar extends View {
    private static final class PROP {
        public static final String progress = "progress";
    }

    @Keep
    public void setProgress(int value) {
        progress = value;
        postInvalidate();
    }

    public TextureProgressBar(Context context) {
        this(context, null, 0, 6, null);
    }

    public TextureProgressBar(Context context, AttributeSet defStyleAttr) {
        this(context, defStyleAttr, 0, 4, null);
    }

    public TextureProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            i.a("context");
            throw null;
        }

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        textureBitmap = BitmapFactory.decodeResource(getResources(), TrainingResources.training_ic_texture_progress);
        // REPEAT tiles the texture across the width; CLAMP extends its edge pixels down when the
        // fill is taller than the bitmap.
        textureShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        shadowColor = a.a(context, ColorIds.training_colorProgressShadow);
        borderColor = a.a(context, ColorIds.training_colorProgressBorder);
        backgroundColor = a.a(context, ColorIds.training_colorProgressBackground);
    }

    // Default-argument bridge: mask bit 2 drops attrs, bit 4 drops defStyleAttr
    public TextureProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int mask, f_2 marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final int getMax() {
        return maxValue;
    }

    /**
     * No redraw is requested here, so a new max or min shows only on the next draw.
     */
    public final void setMax(int maxValue) {
        this.maxValue = maxValue;
    }

    public final int getMin() {
        return minValue;
    }

    public final void setMin(int minValue) {
        this.minValue = minValue;
    }

    /**
     * Set true when the animator starts and cleared when it ends. It guards the cancel below,
     * since animator stays null until the first animated call.
     */
    public boolean animating;
    public ObjectAnimator animator;

    public final void setProgressAnimated(int value) {
        if (animating) {
            animator.cancel();
        }
        // The animation starts from the current progress, so a cancelled run continues from the
        // value it had reached.
        ObjectAnimator ofInt = ObjectAnimator.ofInt(this, PROP.progress, progress, value);
        i.a(ofInt, "ObjectAnimator.ofInt(thi\u2026\", progress, newProgress)");
        animator = ofInt;
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
                TextureProgressBar.this.animating = true;
            }
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
                // Android calls onAnimationEnd after a cancel as well, so the flag is cleared
                // whenever an animator stops.
                TextureProgressBar.this.animating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
            }

            @Override
            public void onAnimationStart(Animator animation) {
                if (animation == null) {
                    i.a("animator");
                    throw null;
                }
            }
        });
        animator.start();
    }

    /**
     * Layout sizes passed through v_2.d; onSizeChanged combines them into the layer rectangles.
     */
    public final float sideInset = v_2.d(2.0f);
    public final float cornerRadius = v_2.d(8.0f);
    public final float topInset = v_2.d(1.0f);
    public final float bottomInset = v_2.d(4.0f);
    public final float shadowOffset = v_2.d(4.0f);
    public final float strokeInset = v_2.d(1.0f);

    public int maxValue = 100;
    public int minValue;
    public final RectF shadowRect = new RectF();
    public final RectF borderRect = new RectF();
    public final RectF backgroundRect = new RectF();
    public final RectF progressRect = new RectF();

    public final Paint paint;
    public final int backgroundColor;
    public final int borderColor;
    public final int shadowColor;
    public Bitmap textureBitmap;
    public BitmapShader textureShader;
    public int progress;

    /**
     * Width of the fill at full progress, recomputed at each size change.
     */
    public float trackWidth;

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float width = w;
        float height = h;
        shadowRect.set(0f, 0f, width, height);
        // The border stops shadowOffset above the bottom, leaving the shadow visible as a band
        // underneath.
        borderRect.set(0f, 0f, width, height - shadowOffset);
        backgroundRect.set(sideInset, topInset, width - sideInset, height - bottomInset - shadowOffset);
        // Progress shares the background bounds, then shrinks by strokeInset on every side so a
        // rim of background shows around the fill. A width of 200 gives a trackWidth of 200 minus
        // twice sideInset and twice strokeInset.
        progressRect.set(sideInset, topInset, width - sideInset, height - bottomInset - shadowOffset);
        progressRect.inset(strokeInset, strokeInset);
        trackWidth = progressRect.right - progressRect.left;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // One Paint serves every layer, so its color is set before each, and the layers are drawn
        // back to front.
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

        float left = progressRect.left;
        // Only right moves, on each draw, from the unchanged left; with min 0, max 100, progress
        // 25 and trackWidth 200 it sits 50 past left. Casting to float before dividing keeps
        // fractions.
        progressRect.right = left + trackWidth * (float) (progress - minValue) / (float) (maxValue - minValue);

        paint.setShader(textureShader);
        if (canvas != null) {
            canvas.drawRoundRect(progressRect, cornerRadius, cornerRadius, paint);
        }
        // Clearing the shader keeps the next frame's solid layers from being textured.
        paint.setShader(null);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only a bitmap recycled by an earlier detach is decoded again; the shader is rebuilt
        // because it holds the old bitmap.
        if (textureBitmap.isRecycled()) {
            textureBitmap = BitmapFactory.decodeResource(getResources(), TrainingResources.training_ic_texture_progress);
            textureShader = new BitmapShader(textureBitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Frees the texture pixels while detached; onAttachedToWindow restores them.
        textureBitmap.recycle();
    }
}
