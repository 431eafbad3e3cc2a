/*
 * Builds a bitmap pool sized from the current screen through one shared INSTANCE, which
 * SquareGameViewModel hands to its Lazy so that the pool is made on first use.
 */
package app.course.jigsaw.viewmodel;

import b1.t.c.k;

import app.base.ViewUtils;

import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;

public final class CacheSizeProvider extends k implements b1.t.b.a {
    public static final CacheSizeProvider INSTANCE;

    @Override
    public Object a() {
        return this.invoke();
    }

    public CacheSizeProvider() {
        super(0);
    }

    static {
        CacheSizeProvider instance = new CacheSizeProvider();
        INSTANCE = instance;
    }

    /**
     * Each call builds a new pool. A 1080-wide, 1920-high screen gives 1920 × 1080 × 4 × 3 =
     * 24,883,200 bytes, which is room for three full-screen ARGB_8888 bitmaps.
     */
    public final LruBitmapPool invoke() {
        Object poolDefault = android.graphics.Bitmap.Config.ARGB_8888;
        int width = ViewUtils.getScreenWidth();
        // screen height x width x 4 bytes x 3
        long size = ViewUtils.getScreenHeight() * width * 4 * 3L;
        return new LruBitmapPool(size);
    }
}
