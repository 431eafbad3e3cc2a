/*
 * Returns one size of the attention thermometer, multiplied by the view's scale field as it is
 * when a() runs. Variant 0 converts 28 sp to pixels through ViewUtils.spToPx. Variants 1 to 6
 * convert 41.5, 15.5, 147.5, 151, 104 and 9 dp through ViewUtils.dp.
 */
package unnamed;

import app.base.ViewUtils;
import tech.velvivan.jalrivia.course.game.tree.AttentionThermometerView;

/**
 * Supplies the thermometer's scaled text size (variant 0) and dimensions.
 */
public final class ThermometerDimensionProvider extends b1.t.c.k implements b1.t.b.a {

    public ThermometerDimensionProvider(int variant, Object thermometerView) {
        super(0);
        this.variant = variant;
        this.thermometerView = thermometerView;
    }

    public final int variant;
    public final Object thermometerView;

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                // The scale is applied before the unit conversion. With scale 0.5, spToPx receives
                // 14.
                return ViewUtils.spToPx(((AttentionThermometerView) this.thermometerView).scale * 28.0f);
            case 1:
                return ViewUtils.dp(((AttentionThermometerView) this.thermometerView).scale * 41.5f);
            case 2:
                return ViewUtils.dp(((AttentionThermometerView) this.thermometerView).scale * 15.5f);
            case 3:
                return ViewUtils.dp(((AttentionThermometerView) this.thermometerView).scale * 147.5f);
            case 4:
                return ViewUtils.dp(((AttentionThermometerView) this.thermometerView).scale * 151.0f);
            case 5:
                return ViewUtils.dp(((AttentionThermometerView) this.thermometerView).scale * 104.0f);
            case 6:
                return ViewUtils.dp(((AttentionThermometerView) this.thermometerView).scale * 9.0f);
            default:
                // Variants outside 0 to 6 throw NullPointerException.
                throw null;
        }
    }
}
