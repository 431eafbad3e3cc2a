/*
 * Computes RectF bounds for the speed dashboard's arcs from the view's current width, height and
 * stroke fields, read at each call. The rect's bottom uses twice (height − bottomPadding). As a
 * result, the vertical centre of the oval always sits at height − bottomPadding, and only its
 * upper half lies inside the view.
 */
package unnamed;

import android.graphics.RectF;

import tech.velvivan.jalrivia.course.game.newrace.SpeedDashBoard;

/**
 * Computes the dashboard's arc bounds: variant 0 for the outer arc, variant 1 for the inset one.
 */
public final class SpeedDashBoardRectProvider extends b1.t.c.k implements b1.t.b.a {

    public SpeedDashBoardRectProvider(int variant, Object dashBoard) {
        super(0);
        this.variant = variant;
        this.dashBoard = dashBoard;
    }

    public final int variant;
    public final Object dashBoard;

    @Override
    public final Object a() {
        int i = this.variant;
        if (i != 0) {
            if (i == 1) {
                // Variant 1 insets by the full arcWidth plus pointerGap on every side, so its rect
                // lies inside the variant 0 rect while keeping the same vertical centre.
                float arc = ((SpeedDashBoard) this.dashBoard).arcWidth;
                float left = ((SpeedDashBoard) this.dashBoard).sideStrokeWidth + arc;
                float top = arc + ((SpeedDashBoard) this.dashBoard).minorStrokeWidth + ((SpeedDashBoard) this.dashBoard).pointerGap;
                float right = (((float) ((SpeedDashBoard) this.dashBoard).getWidth()) - ((SpeedDashBoard) this.dashBoard).arcWidth) - ((SpeedDashBoard) this.dashBoard).lineStrokeWidth;
                float gap = ((SpeedDashBoard) this.dashBoard).pointerGap;
                return new RectF(left + gap, top, right - gap, (((float) ((SpeedDashBoard) this.dashBoard).getHeight()) - ((SpeedDashBoard) this.dashBoard).bottomPadding) * 2.0f - ((SpeedDashBoard) this.dashBoard).arcWidth - ((SpeedDashBoard) this.dashBoard).minorStrokeWidth - ((SpeedDashBoard) this.dashBoard).pointerGap);
            }
            throw null;
        }
        // Variant 0 insets by half the arc width because a stroke is drawn centred on its path.
        // With width 400, height 220, arcWidth 20, side, minor and line strokes 4, and
        // bottomPadding 20, the rect is (14, 14, 386, 386), centred at y 200.
        float halfArc = ((SpeedDashBoard) this.dashBoard).arcWidth / 2.0f;
        return new RectF(((SpeedDashBoard) this.dashBoard).sideStrokeWidth + halfArc, ((SpeedDashBoard) this.dashBoard).minorStrokeWidth + halfArc, (((float) ((SpeedDashBoard) this.dashBoard).getWidth()) - halfArc) - ((SpeedDashBoard) this.dashBoard).lineStrokeWidth, (((float) ((SpeedDashBoard) this.dashBoard).getHeight()) - ((SpeedDashBoard) this.dashBoard).bottomPadding) * 2.0f - halfArc - ((SpeedDashBoard) this.dashBoard).minorStrokeWidth);
    }
}
