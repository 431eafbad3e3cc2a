/*
 * A zero-argument function that builds the arrow stroke paint for ProgressDrawable. It takes the
 * paint returned by N for the anti-alias flag and white, then sets stroke style, miter joins and a
 * 2 dp width. super(0) declares the arity that Function0 needs.
 */
package tech.velvivan.jalrivia.liveclass.ui.widgets;

import android.graphics.Color;
import android.graphics.Paint;

import app.base.ViewUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StrokePaintFactory extends Lambda implements Function0 {

    public static final StrokePaintFactory INSTANCE = new StrokePaintFactory();

    public StrokePaintFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        Paint paint = y0.c.a.a.a.N(Paint.ANTI_ALIAS_FLAG, Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.MITER);
        paint.setStrokeWidth(ViewUtils.dpToPx(2f));
        return paint;
    }
}
