/*
 * Builds one new Paint for a TimePanelLayout each time a() runs, reading the view's widths,
 * colours and height at the time of the call.
 */
package unnamed;

import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;

import tech.velvivan.jalrivia.course.ui.widget.TimePanelLayout;

import app.base.ViewUtils;

/**
 * Creates the paints of the time panel; {@code mode} picks which one.
 */
public final class TimePanelPaintLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object view;

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0: {
                Paint paint = new Paint(1);
                // Mode 0: an opaque white (-1) stroke whose width equals ringPadding.
                paint.setColor(-1);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((TimePanelLayout)this.view).ringPadding);
                return paint;
            }
            case 1: {
                Paint paint = new Paint(1);
                // Mode 1: white passed through withAlpha with 0.08, stroked at strokeWidth.
                paint.setColor(ViewUtils.withAlpha(-1, 0.08f));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(((TimePanelLayout)this.view).strokeWidth);
                return paint;
            }
            case 2: {
                Paint paint = new Paint(1);
                // Mode 2: a vertical gradient from y 0 to the view's current height, between
                // panelStartColor and panelEndColor, each passed through withAlpha with 0.49;
                // CLAMP extends the end colours past that span. Before layout getHeight() is 0, so
                // the gradient span is zero.
                paint.setShader(new LinearGradient(0f, 0f, 0f, ((TimePanelLayout)this.view).getHeight(), ViewUtils.withAlpha(((TimePanelLayout)this.view).panelStartColor, 0.49f), ViewUtils.withAlpha(((TimePanelLayout)this.view).panelEndColor, 0.49f), Shader.TileMode.CLAMP));
                return paint;
            }
        }
        // Other modes throw NullPointerException.
        throw null;
    }

    public TimePanelPaintLambda(int i, Object obj) {
        super(0);
        this.mode = i;
        this.view = obj;
    }
}
