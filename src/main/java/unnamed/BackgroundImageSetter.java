/*
 * A two-argument function object that sets an image resource on a view inside an ItemViewHolder.
 * kind picks the view: 0 uses the iv_bg_tree AppCompatImageView and 1 uses the image_sky
 * ImageView. The shared TREE_BACKGROUND and SKY_BACKGROUND instances cover both kinds, and g
 * returns b1.m.a after setting the image.
 */
package unnamed;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import app.recycler.ItemViewHolder;

import tech.velvivan.jalrivia.full.R;

public final class BackgroundImageSetter extends b1.t.c.k implements b1.t.b.p {
    public final int kind;

    public BackgroundImageSetter(int kind) {
        super(2);
        this.kind = kind;
    }

    @Override
    public final Object g(Object receiver, Object resId) {
        switch (this.kind) {
            default:
                // Any kind other than 0 or 1 ends here, and throw null raises a
                // NullPointerException.
                throw null;
            case 0:
                ItemViewHolder itemViewHolder = (ItemViewHolder) receiver;
                // The resource id arrives boxed as a Number, so a null or non-Number second
                // argument fails at this line before any view is touched.
                int i = ((Number) resId).intValue();
                b1.t.c.j.e(itemViewHolder, "$receiver");
                ((AppCompatImageView) itemViewHolder.containerView.findViewById(R.id.iv_bg_tree)).setImageResource(i);
                return b1.m.a;
            case 1:
                ItemViewHolder itemViewHolder2 = (ItemViewHolder) receiver;
                int i2 = ((Number) resId).intValue();
                b1.t.c.j.e(itemViewHolder2, "$receiver");
                ((ImageView) itemViewHolder2.containerView.findViewById(R.id.image_sky)).setImageResource(i2);
                return b1.m.a;

        }
    }

    public static final BackgroundImageSetter TREE_BACKGROUND = new BackgroundImageSetter(0);
    public static final BackgroundImageSetter SKY_BACKGROUND = new BackgroundImageSetter(1);
}
