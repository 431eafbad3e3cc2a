/* Stand-in: MPAndroidChart (com.github.PhilJay:MPAndroidChart, not served), only the members the app calls, some under their ProGuard names. */
package y0.i.b.a.j;

import android.graphics.Canvas;
import android.graphics.Paint;

import y0.i.b.a.c.i;
import y0.i.b.a.k.e_2;
import y0.i.b.a.k.g;

/**
 * YAxisRenderer: draws the labels of its axis h with the label paint e_4 (the axis's text size and colour); e() gives the
 * pixel positions of the axis's entries as x,y pairs, c(...) draws the labelled ones at them.
 */
public class j {
    protected final g viewPortHandler;
    protected final e_2 transformer;
    protected final i h;
    protected final Paint e_4 = new Paint(Paint.ANTI_ALIAS_FLAG);

    public j(g viewPortHandler, i yAxis, e_2 transformer) {
        this.viewPortHandler = viewPortHandler;
        this.h = yAxis;
        this.transformer = transformer;
        e_4.setTextSize(yAxis.textSize);
        e_4.setColor(yAxis.f);
    }

    /** Draws the labelled entries' labels at x POS_X, each at its position's y plus OFFSET. */
    public void c(Canvas canvas, float posX, float[] positions, float offset) {
        for (int index = h.F ? 0 : 1; index < (h.G ? h.m : h.m - 1); index++) {
            canvas.drawText(h.d(index), posX, positions[index * 2 + 1] + offset, e_4);
        }
    }

    public float[] e() {
        float[] positions = new float[h.k.length * 2];
        for (int index = 0; index < h.k.length; index++) positions[index * 2 + 1] = h.k[index];
        transformer.pointValuesToPixel(positions);
        return positions;
    }
}
