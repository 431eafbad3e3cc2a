/*
 * Zero-argument function whose shared instance returns the result of ViewUtils.dpToPx(1f), boxed
 * as an Object, each time it is invoked.
 */
package app.rocket.widget;

import app.base.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnitScaleFactory extends Lambda implements Function0 {

    public static final UnitScaleFactory instance = new UnitScaleFactory();

    public UnitScaleFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return ViewUtils.dpToPx(1f);
    }
}
