/*
 * Computes size values for the WateringCarView held in carView. Kind 0 gives the baseline y that
 * centres text on attentionTextCenterY. Kinds 1 to 5 give fixed lengths of 38, 40, 25, 100 and 250
 * dp, scaled by textScale and converted to pixels. Results come back boxed as Object.
 */
package unnamed;

import android.graphics.Paint;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.course.game.tree.WateringCarView;

public final class WateringCarMetricsAction extends b1.t.c.k implements b1.t.b.a {
    public final int kind;
    public final Object carView;

    @Override
    public final Object a() {
        switch (this.kind) {
            default:
            // Kinds outside 0 to 5 throw a NullPointerException through throw null.
            throw null;
            case 0:
                // Baseline that centres the text vertically on the attention text centre
                Paint.FontMetrics fontMetrics = WateringCarView.textPaintOf((WateringCarView) this.carView).getFontMetrics();
                // ascent is negative and descent positive, so half their sum is the offset from
                // the baseline to the text middle; for example, ascent -30 and descent 10 give
                // -10, and a centre of 100 yields a baseline of 110.
                return WateringCarView.attentionTextCenterYOf((WateringCarView) this.carView) - ((fontMetrics.ascent + fontMetrics.descent) / 2);
            case 1:
                // textScale multiplies the dp value before conversion, so a textScale of 0.5 turns
                // 38dp into 19dp.
                return ViewUtils.dpToPxFloat(((WateringCarView) this.carView).textScale * 38f);
            case 2:
                return ViewUtils.dpToPxFloat(((WateringCarView) this.carView).textScale * 40f);
            case 3:
                return ViewUtils.dpToPxFloat(((WateringCarView) this.carView).textScale * 25f);
            case 4:
                return ViewUtils.dpToPxFloat(((WateringCarView) this.carView).textScale * 100f);
            case 5:
                return ViewUtils.dpToPxFloat(((WateringCarView) this.carView).textScale * 250f);

        }
    }

    public WateringCarMetricsAction(int kind, Object carView) {
        super(0);
        this.kind = kind;
        this.carView = carView;
    }
}
