/*
 * Draws a looping animation of concentric circles that grow outward from the center and fade as
 * they near the edge. setBounds fixes the outer radius and the center and spreads out the starting
 * radii. Each draw paints every circle, then advances each radius by step, wrapping back once it
 * passes the outer radius. While animating is true, each draw schedules the next one. setAlpha
 * scales every circle's fade, while the color and any color filter go to a single lazily built
 * Paint.
 */
package app.image.view;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.base.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public final class DotLoadingDrawable extends Drawable
{
    public final int color;

    public final float minRadius;

    public final kotlin.Lazy paint;

    /**
     * Overall opacity set by setAlpha; it is kept here rather than on the paint because draw
     * recomputes the paint's alpha for each circle.
     */
    public int alpha;

    public float step;

    /**
     * Current radius of each circle, with one entry per dot; the constructor fixes its size at
     * dotCount.
     */
    public final List<Float> dots;

    public final Paint getPaint()
    {
        return (Paint)paint.getValue();
    }

    public final int dotCount;

    public float radius;

    public float centerX;

    public float centerY;

    public boolean animating;

    public DotLoadingDrawable(int dotCount, int color, float minRadius)
    {
        this.dotCount = dotCount;
        this.color = color;
        this.minRadius = minRadius;
        this.paint = y0.o.a.i.n0((b1.t.b.a)(new PaintProvider()));
        this.alpha = 255;
        this.step = ViewUtils.dpFloat(1.0F);
        ArrayList<Float> list = new ArrayList<>(dotCount);

        for(int i = 0; i < dotCount; ++i) 
        {
            list.add(Float.valueOf(0.0F));
        }

        this.dots = list;
        this.animating = true;
    }

    /**
     * Bit 1 forces 2 dots, bit 2 forces color -1, and bit 4 forces a minimum radius of 0; other
     * bits are ignored.
     */
    public DotLoadingDrawable(int dotCount, int color, float minRadius, int defaults)
    {
        this((defaults & 1) != 0 ? 2 : dotCount, (defaults & 2) != 0 ? -1 : color,
            (defaults & 4) != 0 ? 0.0F : minRadius);
    }

    @Override
    public void draw(Canvas canvas)
    {
        b1.t.c.j.e(canvas, "canvas");
        int index = 0;

        for (Object result : dots) 
        {
            int curIndex = index++;
            /**
             * 暂时不太可能发生
             */
            if (curIndex < 0) 
            {
                b1.o.e_2.G();
                throw null;
            }

            float radius = ((Number) result).floatValue();
            // The fade is linear: with radius 50 and alpha 255, a circle at radius 25 gets 127 and
            // a circle at radius 0 gets 255.
            int dotAlpha = (int) ((float) (this.radius - radius) / this.radius * this.alpha);
            // 按半径渐隐
            getPaint().setAlpha(dotAlpha);
            // 先绘制指定半径，再计算新半径
            canvas.drawCircle(centerX, centerY, radius, getPaint());
            // Example with radius 50, step 1 and minRadius 0: a radius of 49.5 becomes 50.5 % 50 =
            // 0.5, so the circle restarts near the center.
            dots.set(curIndex, Math.max((radius + step) % this.radius, minRadius));
            
        }

        if (animating) 
        {
            // 立即刷新
            invalidateSelf();
        }

    }

    @Override
    public int getOpacity()
    {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha)
    {
        this.alpha = alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter)
    {
        getPaint().setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom)
    {
        super.setBounds(left, top, right, bottom);
        // The outer radius is half the longer side, so on non-square bounds the circles extend
        // past the shorter side.
        radius = Math.max(getBounds().width(), getBounds().height()) / 2f;
        centerX = getBounds().exactCenterX();
        centerY = getBounds().exactCenterY();
        int dotCount = this.dotCount;

        // 初始半径
        int index = 0;
        for (; index < dotCount; index++)
        {
            // Spaces the starting radii evenly: with radius 50, minRadius 0 and 2 dots, they start
            // at 0 and 25.
            dots.set(index, (radius - minRadius) * index / this.dotCount + minRadius);
        }
    }
    
    private final class PaintProvider extends b1.t.c.k implements b1.t.b.a
    {
        PaintProvider()
        {
            super(0);
        }

        @Override
        public Object a()
        {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(color);
            return paint;
        }
    }
}
