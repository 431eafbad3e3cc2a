/*
 * Produces a new RadioGroup layout params object on each call to a, with wrap-content width,
 * match-parent height, weight 1 and an end margin of 20 dp.
 */
package app.image.view;

import android.view.ViewGroup;
import android.widget.RadioGroup;

import app.base.ViewUtils;

public final class RadioLayoutParamsFactory extends b1.t.c.k implements b1.t.b.a
{
    public static final RadioLayoutParamsFactory INSTANCE = new RadioLayoutParamsFactory();

    public RadioLayoutParamsFactory()
    {
        super(0);
    }

    @Override
    public Object a()
    {
        RadioGroup.LayoutParams lp = new RadioGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1F);
        lp.setMarginEnd(ViewUtils.dp(20F));
        return lp;
    }
}
