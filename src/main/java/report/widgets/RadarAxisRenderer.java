/*
 * Axis renderer for a radar chart. It draws the axis labels semi-transparent and adds three level
 * captions, taken from a NeuralType, beside the labels at indices 0 and 1. e() assigns {35, 65} to
 * h.k before the parent computes positions, and c() draws at the positions it is given. Caption
 * offsets of 25 dp and 5 dp are converted to pixels once, in the constructor.
 */
package report.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import app.base.ViewUtils;
import app.report.model.NeuralType;

import kotlin.collections.IntIterator;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public final class RadarAxisRenderer extends y0.i.b.a.j.j {

    public RadarAxisRenderer(@NotNull y0.i.b.a.k.g viewPortHandler, @NotNull y0.i.b.a.c.i yAxis, @NotNull y0.i.b.a.k.e_2 transformer, @NotNull NeuralType neuralType, @NotNull Context context) {
        super(viewPortHandler, yAxis, transformer);
        b1.t.c.j.e(neuralType, "neuralType");
        b1.t.c.j.e(context, "context");
        this.neuralType = neuralType;
        this.context = context;
        // dpToPx results are stored as ints, so the caption offsets are whole pixels before the
        // float additions in c().
        this.labelOffset = ViewUtils.dpToPx(25.0F);
        this.labelSpacing = ViewUtils.dpToPx(5.0F);
    }

    // Draws the axis labels and puts the neural type's level captions beside the first two of them.
    @Override
    public void c(Canvas canvas, float posX, float[] positions, float offset) {
        // Index 0 is skipped when h.F is false. The end value is h.m when h.G is set and h.m - 1
        // otherwise.
        int firstIndex = !this.h.F ? 1 : 0;
        int labelCount = this.h.G ? this.h.m : this.h.m - 1;
        if (positions != null) {
            Iterator iterator = b1.v.d.h(firstIndex, labelCount).iterator();

            while (iterator.hasNext()) {
                int index = ((IntIterator) iterator).nextInt();
                String label = this.h.d(index);
                // Each index reads every second entry starting at 1: index 0 reads positions[1]
                // and index 1 reads positions[3]. offset shifts every label by the same amount.
                float labelY = positions[index * 2 + 1] + offset;
                Paint labelPaint = this.e_4;
                b1.t.c.j.d(labelPaint, "mAxisLabelPaint");
                // Alpha 154 of 255 (about 60 %) applies only to the value label. It is set back to
                // 255 before the captions, so they draw opaque and the shared paint leaves this
                // method at full alpha.
                labelPaint.setAlpha(154);
                if (canvas != null) {
                    canvas.drawText(label, posX, labelY, this.e_4);
                }
                labelPaint = this.e_4;
                b1.t.c.j.d(labelPaint, "mAxisLabelPaint");
                labelPaint.setAlpha(255);
                if (index == 0) {
                    if (canvas != null) {
                        // With 25 dp and 5 dp, the first-level caption sits 30 dp below label 0
                        // and the second-level caption 25 dp above it, since canvas y grows
                        // downward.
                        canvas.drawText(this.context.getString(this.neuralType.firstLevelRes), posX, labelY + (float) this.labelOffset + (float) this.labelSpacing, this.e_4);
                    }

                    if (canvas != null) {
                        canvas.drawText(this.context.getString(this.neuralType.secondLevelRes), posX, labelY - (float) this.labelOffset, this.e_4);
                    }
                } else if (index == 1 && canvas != null) {
                    // The third-level caption goes 30 dp above label 1. When the loop starts at 1,
                    // this is the only caption drawn.
                    canvas.drawText(this.context.getString(this.neuralType.thirdLevelRes), posX, labelY - (float) this.labelOffset - (float) this.labelSpacing, this.e_4);
                }
            }

        }
    }

    @Override
    public float[] e() {
        // h.k is overwritten on every call before super.e() runs, so values set on it elsewhere do
        // not carry into this position computation.
        this.h.k = new float[]{35.0F, 65.0F};
        float[] positions = super.e();
        b1.t.c.j.d(positions, "super.getTransformedPositions()");
        return positions;
    }

    public final NeuralType neuralType;
    public final Context context;
    public final int labelOffset;
    public final int labelSpacing;
}
