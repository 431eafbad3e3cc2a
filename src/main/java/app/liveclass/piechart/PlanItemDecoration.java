/*
 * Draws connector lines beneath the items of a RecyclerView that shows a teaching plan, joining
 * the horizontal centres of each pair of neighbouring attached children. Each segment takes its
 * colour from the plan item at the later child's adapter position: primary for finished or ongoing
 * items, grey otherwise. One Paint, created lazily, is shared by all segments and recoloured
 * before a segment is drawn.
 */
package app.liveclass.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.teaching.model.TeachingPlanModel;

import kotlin.Lazy;
import b1.o.e_2;
import b1.t.b.Function0;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import y0.o.a.i;

import androidx.core.content.ContextCompat;
import java.util.Iterator;

public final class PlanItemDecoration extends RecyclerView.ItemDecoration {
    public final TeachingPlanModel plan;
    public final Lazy paint$delegate;
    public final float lineOffset;
    public final int activeColor;
    public final int inactiveColor;

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.e(c, "c");
        Intrinsics.e(parent, "parent");
        Intrinsics.e(state, "state");

        // Connects each visible child to the previous one with a line near the bottom
        Iterator<View> $receiver$iv = androidx.core.view.ViewGroupKt.iterator(parent);
        int index$iv = 0;
        while ($receiver$iv.hasNext()) {
            int index = index$iv++;
            if (index < 0) {
                e_2.G();
                throw null;
            }

            View current = (View) $receiver$iv.next();
            // The first child has no predecessor and gets no segment, so n children give n - 1
            // segments.
            if (index == 0)
                continue;

            int color;
            int position = parent.getChildAdapterPosition(current);
            // getChildAdapterPosition returns NO_POSITION (-1) for a child without a bound
            // position; such a child, or one past the plan's items, keeps whatever colour the
            // paint had from the previous segment.
            if (position >= 0 && position < this.plan.items.size()) {
                TeachingPlanModel.TeachingPlanItem item = this.plan.items.get(position);
                if (!item.finished && !item.isOnGoing) {
                    color = this.inactiveColor;
                    this.getPaint().setColor(color);
                } else {
                    color = this.activeColor;
                    this.getPaint().setColor(color);
                }
            }

            // Child i is joined to child i - 1: with the previous child at x 0 and width 100 and
            // the current one at x 100 and width 120, the line runs from x 50 to x 160.
            View previous = parent.getChildAt(index - 1);
            View currentChild = parent.getChildAt(index);
            Intrinsics.d(previous, "previous");
            float childX = previous.getX();
            int halfWidth = previous.getMeasuredWidth() / 2;
            float startX = childX;
            startX = (float)halfWidth + startX;
            // Both ends sit lineOffset (16 dp) above the bottom of the RecyclerView, so every
            // segment is horizontal.
            float startY = (float)parent.getHeight() - this.lineOffset;
            Intrinsics.d(currentChild, "current");
            childX = currentChild.getX();
            halfWidth = currentChild.getMeasuredWidth() / 2;
            float stopX = childX;
            stopX = (float)halfWidth + stopX;
            float stopY = (float)parent.getHeight() - this.lineOffset;
            c.drawLine(startX, startY, stopX, stopY, this.getPaint());
        }
    }

    public final Paint getPaint() {
        Lazy lazyPaint = this.paint$delegate;
        return (Paint)lazyPaint.getValue();
    }

    public PlanItemDecoration(Context context, TeachingPlanModel planModel) {
        super();

        Intrinsics.e(context, "context");
        Intrinsics.e(planModel, "planModel");

        plan = planModel;
        this.lineOffset = ViewUtils.dpToPx(16.0F);
        // Creates the line paint on first use
        final class PaintInitializer extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // Flag value 1 is Paint.ANTI_ALIAS_FLAG, which smooths the edges of the line.
                Paint paint = new Paint(1);
                // activeColor is assigned later in the constructor, so this initializer must not
                // run before then, or it would read 0.
                paint.setColor(PlanItemDecoration.this.activeColor);
                paint.setStrokeWidth(ViewUtils.dpToPx(2.0F));
                return paint;
            }

            PaintInitializer() {
                super(0);
            }
        }
        this.paint$delegate = i.n0(new PaintInitializer());
        this.activeColor = ContextCompat.getColor(context, tech.velvivan.jalrivia.full.R.color.base_colorPrimary);
        this.inactiveColor = ContextCompat.getColor(context, tech.velvivan.jalrivia.full.R.color.base_textColorGrey);
    }
}
