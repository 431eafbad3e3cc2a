/*
 * Draws its text twice: first a stroked outline centered horizontally on the view width at the
 * text baseline, then the normal filled text from the superclass on top. The outline paint is set
 * up once, in the constructor, from the text paint's settings at that moment.
 */
package tech.velvivan.jalrivia.training.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.course.base.AttrIds;

import v.h.e.a;
import v.x.v_2;

import y.o.c.f_2;
import y.o.c.i;

public final class CountdownText extends AppCompatTextView {
    public final Paint outlinePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    public CountdownText(Context context) {
        // Mask 6 sets bits 2 and 4, so the bridge passes null attrs and defStyleAttr 0.
        this(context, null, 0, 6, null);
    }

    public CountdownText(Context context, AttributeSet defStyleAttr) {
        this(context, defStyleAttr, 0, 4, null);
    }

    public CountdownText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            i.a("context");
            throw null;
        }
        // The outline copies the text paint's font settings and strokes the glyphs
        TextPaint outline = (TextPaint) outlinePaint;
        TextPaint paint = getPaint();
        i.a(paint, "paint");
        // These settings are copied only here, so later changes to the text size or typeface do
        // not reach the outline.
        outline.setTextSize(paint.getTextSize());
        outline.setTypeface(paint.getTypeface());
        outline.setFlags(paint.getFlags());
        outline.setAlpha(paint.getAlpha());
        outline.setStyle(Paint.Style.STROKE);
        outline.setColor(a.a(context, AttrIds.base_textColorPrimary));
        outline.setStrokeWidth(v_2.d(4.0f));
    }

    // Default-argument bridge: mask bit 2 drops attrs, bit 4 drops defStyleAttr
    public CountdownText(Context context, AttributeSet attrs, int defStyleAttr, int mask, f_2 marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        String drawingText = getText().toString();
        if (canvas != null) {
            // The outline is drawn before super.onDraw so the filled glyphs cover the inner half
            // of the stroke; with width 300 and text width 100, x is 100.
            canvas.drawText(drawingText, (getWidth() - outlinePaint.measureText(drawingText)) / 2, getBaseline(), outlinePaint);
        }
        super.onDraw(canvas);
    }
}
