/*
 * Paints a solid color over a copy of a bitmap and gives that transformation a cache identity
 * built from the class name and the color. transform draws the source into a pooled bitmap of the
 * same size and config, then fills it with the color. updateDiskCacheKey, equals and hashCode all
 * key on the color, and idBytes is identical for every instance.
 */
package app.image.view;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * 可见的效果，能通过为图片指定填充一个颜色
 */
public final class ColorFilterTransformation extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation
{
    public final int color;

    public final byte[] idBytes;

    public ColorFilterTransformation(int color)
    {
        this.color = color;
        String name = ColorFilterTransformation.class.getName();
        b1.t.c.j.d(name, "this::class.java.name");
        Charset charset = com.bumptech.glide.load.Key.CHARSET;
        b1.t.c.j.d(charset, "Key.CHARSET");
        byte[] array = name.getBytes(charset);
        b1.t.c.j.d(array, "(this as java.lang.String).getBytes(charset)");
        this.idBytes = array;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest)
    {
        b1.t.c.j.e(messageDigest, "messageDigest");
        messageDigest.update(idBytes);
        // The color goes in as four big-endian bytes, so 0x80FF0000 adds 80 FF 00 00, and two
        // different colors yield different keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(color).array());
    }

    @Override
    public Bitmap transform(
            com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight)
    {
        b1.t.c.j.e(pool, "pool");
        b1.t.c.j.e(toTransform, "toTransform");
        // Uses the source's own width, height and config, and ignores outWidth and outHeight.
        Bitmap bitmap = pool.get(toTransform.getWidth(), toTransform.getHeight(), 
            toTransform.getConfig());
        b1.t.c.j.d(bitmap, "pool[toTransform.width, \u2026ight, toTransform.config]");
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(toTransform, null, 
            new RectF(0.0F, 0.0F, bitmap.getWidth(), bitmap.getHeight()), null);
        // drawColor blends over the image with the default mode, so an opaque color covers the
        // image fully and a translucent color tints it.
        canvas.drawColor(color);
        // Detaches the canvas so that the returned bitmap is no longer its drawing target.
        canvas.setBitmap((Bitmap) null);
        return bitmap;
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof ColorFilterTransformation && color == 
            ((ColorFilterTransformation) other).color;
    }

    @Override
    public int hashCode()
    {
        // For color 0 this gives 527 * 31 = 16337 plus the array hash; large colors wrap around in
        // int arithmetic.
        return (color + 527) * 31 + java.util.Arrays.hashCode(idBytes);
    }
}
