/*
 * Makes the manager create ImageRequest builders and keep its options as ImageOptions. The method
 * j builds the requests that l, n, k and loadString then configure, and q wraps any other options
 * type before passing it to the superclass.
 */
package app.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public class ImageRequestManager extends y0.f.a.i
{
    @Override
    public y0.f.a.i i(y0.f.a.r.e_2 options)
    {
        // Holds this manager's lock while the superclass applies the options.
        synchronized (this)
        {
            super.i(options);
        }
        return this;
    }

    @Override
    public y0.f.a.h j(Class resourceClass)
    {
        return new ImageRequest<>(a_4, this, resourceClass, b);
    }

    @Override
    public y0.f.a.h l()
    {
        return (ImageRequest) super.l();
    }

    @Override
    public y0.f.a.h n(Integer res)
    {
        return (ImageRequest) l().I(res);
    }

    @Override
    public ImageRequest<Bitmap> k()
    {
        return (ImageRequest) j(Bitmap.class).B_2(y0.f.a.i.l);
    }

    /**
     * The return value of K is discarded, which works because ImageRequest.K changes the request
     * in place and returns it.
     */
    public ImageRequest<Drawable> loadString(String str)
    {
        y0.f.a.h request = l();
        request.K(str);
        return (ImageRequest) request;
    }

    public ImageRequestManager(y0.f.a.c glide, y0.f.a.o.h lifecycle,
            y0.f.a.o.m treeNode, Context context)
    {
        super(glide, lifecycle, treeNode, context);
    }

    @Override
    public void q(y0.f.a.r.e_2 options)
    {
        // Options that are not already an ImageOptions are copied into a fresh one through
        // applyOptions, so in this path the superclass only receives ImageOptions.
        super.q(!(options instanceof ImageOptions) ? new ImageOptions().applyOptions(options) : options);
    }
}
