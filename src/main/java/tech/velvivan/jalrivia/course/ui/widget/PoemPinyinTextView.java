/*
 * A custom view that draws poem lines with pinyin above the characters, one fixed-width cell per
 * item. Setting the model list turns each model's character and spelling text into a Line,
 * recomputes line height and content size, and then requests layout and a redraw. onMeasure
 * reports that content size plus padding, onDraw walks the lines top to bottom, and onSizeChanged
 * rebuilds both from the current models.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import b1.o.e_2;
import b1.y.f;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import app.base.ViewUtils;

import app.learning.model.PoemContentModel;

import y0.o.a.i;

import java.util.ArrayList;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class PoemPinyinTextView extends View {
    /**
     * Unpadded content size from computeLayoutSize, read by onMeasure.
     */
    public int contentHeight;
    public int contentWidth;
    public int lineHeight;
    /**
     * Starts empty, so before any list is set there are no lines and the content size is 0 by 0.
     */
    public List<PoemContentModel> poemContentModels = EmptyList.INSTANCE;
    /**
     * Each character and each pinyin syllable occupies one cell this wide, and is centered within
     * it.
     */
    public final int characterWidth = ViewUtils.dpToPxInt(50.0f);
    public final Paint characterPaint;
    public final Paint pinyinPaint;
    /**
     * Space above the pinyin row and below the character row on every line.
     */
    public final int linePadding = ViewUtils.dpToPxInt(10.0f);
    /**
     * Final and refilled in place by buildLines, never replaced.
     */
    public final List<Line> lines = new ArrayList();

    /**
     * Value holder for one drawn line, compared and hashed by both of its lists.
     */
    public static final class Line {
        public final List<String> characters;
        public final List<String> spellings;

        public Line(List<String> characters, List<String> spellings) {
            Intrinsics.checkNotNullParameter(characters, "characters");
            Intrinsics.checkNotNullParameter(spellings, "spellings");
            this.characters = characters;
            this.spellings = spellings;
        }

        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof Line) {
                    Line line = (Line) obj;
                    if (Intrinsics.areEqual(this.characters, line.characters) && Intrinsics.areEqual(this.spellings, line.spellings)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        /**
         * Combines the list hashes as 31 × characters hash + spellings hash, counting a null list
         * as 0.
         */
        public int hashCode() {
            List<String> list = this.characters;
            int spellingsHash = 0;
            int hashCode = (list != null ? list.hashCode() : 0) * 31;
            List<String> spellingList = this.spellings;
            if (spellingList != null) {
                spellingsHash = spellingList.hashCode();
            }
            return hashCode + spellingsHash;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("Line(characters=");
            builder.append(this.characters);
            builder.append(", spellings=");
            builder.append(this.spellings);
            builder.append(")");
            return builder.toString();
        }
    }

    public final List<PoemContentModel> getPoemContentModelList() {
        return this.poemContentModels;
    }

    public final void setPoemContentModelList(List<PoemContentModel> list) {
        Intrinsics.checkNotNullParameter(list, "value");
        // A list equal to the current one changes nothing, so no rebuild, layout or redraw
        // happens.
        if (!Intrinsics.areEqual(this.poemContentModels, list)) {
            this.poemContentModels = list;
            // The order matters: lines must exist before the size is computed, and the size must
            // be set before requestLayout so onMeasure reads the new values.
            buildLines();
            computeLayoutSize();
            requestLayout();
            postInvalidate();
        }
    }

    public final void buildLines() {
        List<PoemContentModel> list = this.poemContentModels;
        ArrayList arrayList = new ArrayList(i.y(list, 10));
        for (PoemContentModel poemContentModel : list) {
            arrayList.add(new Line(f.u(poemContentModel.character, new String[]{" "}, false, 0, 6), f.u(poemContentModel.spelling, new String[]{" "}, false, 0, 6)));
        }
        // Built in a temporary list first, then copied into the final lines list.
        this.lines.clear();
        this.lines.addAll(arrayList);
    }

    public final void computeLayoutSize() {
        // Each line stacks one pinyin row and one character row, plus padding above and below. For
        // example, spacings of 19 and 33 px with 30 px of padding sum to 112.0 before i.K0 turns
        // it into the int lineHeight.
        float fontSpacing = this.characterPaint.getFontSpacing() + this.pinyinPaint.getFontSpacing();
        int padding = this.linePadding;
        this.lineHeight = i.K0(fontSpacing + ((float) (padding * 2)));
        List<Line> list = this.lines;
        ArrayList arrayList = new ArrayList(i.y(list, 10));
        for (Line line : list) {
            // A line needs as many cells as its longer list.
            arrayList.add(Integer.valueOf(Math.max(line.characters.size(), line.spellings.size())));
        }
        Integer maxCount = (Integer) e_2.u(arrayList);
        // If e_2.u yields null, the width is 0. A yielded count of 7 gives 7 × characterWidth.
        this.contentWidth = (maxCount != null ? maxCount.intValue() : 0) * this.characterWidth;
        // For example, 4 lines at 112 px each give a height of 448.
        this.contentHeight = this.lines.size() * this.lineHeight;
    }

    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = 0;
        // top advances by one lineHeight per line, so line n starts at n × lineHeight.
        for (Line line : this.lines) {
            int spellingX = 0;
            for (String spelling : (ArrayList<String>) (ArrayList) e_2.j(line.spellings)) {
                if (canvas != null) {
                    // Centered text at the cell start plus half the width. Subtracting the
                    // negative ascent puts the top of the pinyin glyphs at linePadding below the
                    // line's top.
                    canvas.drawText(spelling, ((float) spellingX) + ((float) (this.characterWidth / 2)), ((float) (this.linePadding + top)) - this.pinyinPaint.getFontMetrics().ascent, this.pinyinPaint);
                }
                spellingX += this.characterWidth;
            }
            int characterX = 0;
            for (String character : line.characters) {
                if (canvas != null) {
                    // The character row begins one pinyin font spacing below the pinyin row,
                    // positioned with the same ascent adjustment.
                    canvas.drawText(character, ((float) characterX) + ((float) (this.characterWidth / 2)), (((float) (this.linePadding + top)) + this.pinyinPaint.getFontSpacing()) - this.characterPaint.getFontMetrics().ascent, this.characterPaint);
                }
                characterX += this.characterWidth;
            }
            top += this.lineHeight;
        }
    }

    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Padding is added on both axes, then resolveSize lets an exact or smaller at-most spec
        // override it. For example, a wanted width of 700 + 16 + 16 = 732 becomes 600 under an
        // at-most spec of 600.
        int paddingTop = getPaddingBottom() + getPaddingTop() + this.contentHeight;
        int paddingRight = getPaddingRight() + getPaddingLeft() + this.contentWidth;
        setMeasuredDimension(View.resolveSize(paddingRight, widthMeasureSpec), View.resolveSize(paddingTop, heightMeasureSpec));
    }

    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        buildLines();
        computeLayoutSize();
    }

    public PoemPinyinTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.checkNotNullParameter(context, "context");
        // Flag 1 is Paint.ANTI_ALIAS_FLAG. Both paints align to center, which is why drawText
        // receives each cell's center x.
        Paint paint = new Paint(1);
        paint.setColor(ContextCompat.getColor(context, R.color.base_textColorPrimary));
        paint.setTextSize(ViewUtils.spToPx(24.0f));
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTypeface(ResourcesCompat.getFont(context, R.font.source_han_sans_cn_normal));
        this.characterPaint = paint;
        Paint paint2 = new Paint(1);
        paint2.setColor(ContextCompat.getColor(context, R.color.base_textColorPrimary));
        paint2.setTextSize(ViewUtils.spToPx(14.0f));
        paint2.setTextAlign(Paint.Align.CENTER);
        paint2.setTypeface(ResourcesCompat.getFont(context, R.font.source_han_sans_cn_normal));
        this.pinyinPaint = paint2;
    }
}
