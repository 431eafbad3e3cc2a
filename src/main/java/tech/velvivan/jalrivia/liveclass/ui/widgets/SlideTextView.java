/*
 * Replaces normal text drawing with a vertical slide. Each setText keeps the old string and
 * animates slideY from 0 to the view height. onDraw paints the old string raised by slideY and the
 * new one starting one height lower and rising into place. The text is centered in a fixed color,
 * on a baseline computed in onSizeChanged, and the view measures itself to one line of the current
 * text plus padding.
 */
package tech.velvivan.jalrivia.liveclass.ui.widgets;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Keep;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import tech.velvivan.jalrivia.full.R;

/**
 * 上下滑动动画的文本视图
 */
public final class SlideTextView extends AppCompatTextView {

    public SlideTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * 旧文本
     */
    public String previousText = "0";

    /**
     * 滑动偏移量
     */
    public float slideY = 0f;

    /**
     * 视图绘制区域
     */
    public float viewHeight = 0f;
    /**
     * Horizontal center, matched by the centered alignment that setText puts on the paint.
     */
    public float textX = 0f;
    public float textY = 0f;

    @Keep
    public void setSlideY(float slideY) {
        this.slideY = slideY;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // super.onDraw is not called, so these two strings are all that is painted.
        if (canvas != null) {
            // 旧文本
            float previousDy = -slideY;
            int previousSave = canvas.save();
            // At slideY 0 the old text sits in place and the new text is one height below. At
            // slideY = viewHeight the old text is one height above and the new text, offset by
            // viewHeight − slideY, has come to rest.
            canvas.translate(0f, previousDy);
            try {
                canvas.drawText(previousText, textX, textY, getPaint());
            } finally {
                canvas.restoreToCount(previousSave);
            }
        }
        if (canvas != null) {
            // 新文本
            float newDy = viewHeight - slideY;
            int newSave = canvas.save();
            canvas.translate(0f, newDy);
            try {
                canvas.drawText(getText().toString(), textX, textY, getPaint());
            } finally {
                canvas.restoreToCount(newSave);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height fits one line from the font's top to its bottom, and width fits the current text.
        // resolveSize lets an exact spec, or a smaller at-most spec, override them.
        final int height = ((int) (getPaddingTop() + getPaddingBottom() + (getPaint().getFontMetrics().bottom - getPaint().getFontMetrics()
                .top)));
        final int width = (int) (getPaddingLeft() + getPaddingRight() + getPaint().measureText(getText().toString()));

        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        viewHeight = h;
        textX = w / 2;
        // Places the baseline so the glyph box is centered; ascent is negative. With h 60, ascent
        // −28 and descent 8, the baseline is (60 + 20) / 2 = 40 and the glyphs span 12 to 48.
        textY = (viewHeight - (getPaint().getFontMetrics().ascent + getPaint().getFontMetrics().descent)) / 2;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The old text must be read before super.setText replaces it. The previousText initializer
        // runs after the superclass constructor, so text set during construction is overwritten by
        // "0".
        previousText = getText().toString();
        // Before the first onSizeChanged, viewHeight is 0, so the animation started below runs
        // from 0 to 0 and the new text is drawn over the old one.
        super.setText(text, type);

        // 文本居中并设置颜色
        getPaint().setTextAlign(Paint.Align.CENTER);
        getPaint().setColor(ContextCompat.getColor(getContext(), R.color.liveclass_colorTextYellow));

        // 开始做上下滑动动画
        ObjectAnimator.ofFloat(this, "slideY", 0f, viewHeight).start();
    }
}
