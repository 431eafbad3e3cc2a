/*
 * Loads one drawable for an AttentionThermometerView, using the view's resources and the given
 * Context's theme. It sets the bounds from sizes the view computes. For the attention and face
 * images it also tints the drawable with the colour of the view's attention paint.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import tech.velvivan.jalrivia.course.game.tree.AttentionThermometerView;
import tech.velvivan.jalrivia.full.R;

/**
 * Loads and sizes one of the thermometer drawables; {@code mode} picks which one.
 */
public final class ThermometerDrawableLambda extends b1.t.c.k implements b1.t.b.a {
    public final int mode;
    public final Object view;
    public final Object context;

    @Override
    public final Object a() {
        // Other modes throw NullPointerException.
        switch (this.mode) {
            case 0: {
                // Passing the theme lets theme attributes inside the drawable resolve against the
                // Context's theme.
                Drawable drawable = ((AttentionThermometerView)this.view).getResources().getDrawable(R.drawable.course_tree_bg_attention, ((Context) this.context).getTheme());
                // Bounds start at the origin, so the drawable draws at the canvas origin unless
                // the caller translates; mode 0 is square, with both sides from bgAttentionSizeOf.
                drawable.setBounds(0, 0, AttentionThermometerView.bgAttentionSizeOf((AttentionThermometerView)this.view), AttentionThermometerView.bgAttentionSizeOf((AttentionThermometerView)this.view));
                // The tint is copied as an int when the drawable is built, so a later colour
                // change of the attention paint does not reach it.
                drawable.setTint(AttentionThermometerView.attentionPaintOf((AttentionThermometerView)this.view).getColor());
                return drawable;
            }
            case 1: {
                Drawable drawable = ((AttentionThermometerView)this.view).getResources().getDrawable(R.drawable.course_tree_thermometer_face, ((Context) this.context).getTheme());
                // Mode 1 is also square, sized by bgFaceSizeOf.
                drawable.setBounds(0, 0, AttentionThermometerView.bgFaceSizeOf((AttentionThermometerView)this.view), AttentionThermometerView.bgFaceSizeOf((AttentionThermometerView)this.view));
                drawable.setTint(AttentionThermometerView.attentionPaintOf((AttentionThermometerView)this.view).getColor());
                return drawable;
            }
            case 2: {
                Drawable drawable = ((AttentionThermometerView)this.view).getResources().getDrawable(R.drawable.course_tree_bg_thermometer, ((Context) this.context).getTheme());
                // Mode 2 takes width and height from separate getters and is the only mode left
                // untinted.
                drawable.setBounds(0, 0, AttentionThermometerView.bgThermometerWidthOf((AttentionThermometerView)this.view), AttentionThermometerView.bgThermometerHeightOf((AttentionThermometerView)this.view));
                return drawable;
            }
        }
        throw null;
    }

    /**
     * obj1 must be the view and obj2 a Context; a() uses the view's resources and the context's
     * theme.
     */
    public ThermometerDrawableLambda(int i, Object obj1, Object obj2) {
        super(0);
        this.mode = i;
        this.view = obj1;
        this.context = obj2;
    }
}
