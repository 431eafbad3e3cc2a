/*
 * Specialises the request builder so that each chaining method yields an ImageRequest. Most
 * overrides call the superclass and cast, while the listener and model setters write the inherited
 * fields directly. J, K and loadString each store a model in K and set O to true. Listeners
 * collect in L, and withBuilder stores a builder in M. The methods a, applyOptions and B_2 all end
 * in super.B_2, and clone, like c_4, returns the copy made by super.c_4.
 */
package app.base;

import android.content.Context;

import java.util.ArrayList;

import y0.f.a.r.a;

public class ImageRequest<TranscodeType> extends y0.f.a.h<TranscodeType> implements Cloneable
{
    /**
     * Appends the listener to L, creating the list on first use. A null listener is skipped and
     * leaves L untouched, while a listener that is already present is added a second time.
     */
    @Override
    public y0.f.a.h A(y0.f.a.r.d listener)
    {
        if (listener != null)
        {
            if (L == null)
            {
                L = new ArrayList<>();
            }
            L.add(listener);
        }
        return this;
    }

    @Override
    public y0.f.a.h B_2(a options)
    {
        return (ImageRequest) super.B_2(options);
    }

    @Override
    public y0.f.a.h I(Integer integer)
    {
        return (ImageRequest) super.I(integer);
    }

    /**
     * Writes the model and sets O without calling super.J, so any other work the superclass does
     * in J is skipped; K below does the same for strings.
     */
    @Override
    public y0.f.a.h J(Object model)
    {
        K = model;
        O = true;
        return this;
    }

    @Override
    public y0.f.a.h K(String s)
    {
        K = s;
        O = true;
        return this;
    }

    /**
     * Has the same effect as K, but is typed as ImageRequest so callers need no cast.
     */
    public ImageRequest<TranscodeType> loadString(String s)
    {
        K = s;
        O = true;
        return this;
    }

    /**
     * Only stores the builder in M and returns this; it starts nothing.
     */
    public y0.f.a.h withBuilder(y0.f.a.h builder)
    {
        M = builder;
        return this;
    }

    /**
     * Routed to super.B_2 rather than super.a, so both entry points apply options in the same way.
     */
    @Override
    public a a(a options)
    {
        return (ImageRequest) super.B_2(options);
    }

    @Override
    public a d(Class type)
    {
        return (ImageRequest) super.d(type);
    }

    @Override
    public a e(y0.f.a.n.o.k strategy)
    {
        return (ImageRequest) super.e(strategy);
    }

    @Override
    public a f(y0.f.a.n.q.c.m mode)
    {
        return (ImageRequest) super.f(mode);
    }

    @Override
    public a g(int value)
    {
        return (ImageRequest) super.g(value);
    }

    @Override
    public a j()
    {
        return (ImageRequest) super.j();
    }

    @Override
    public a k()
    {
        return (ImageRequest) super.k();
    }

    @Override
    public a l()
    {
        return (ImageRequest) super.l();
    }

    @Override
    public a n(int first, int second)
    {
        return (ImageRequest) super.n(first, second);
    }

    @Override
    public a o(int value)
    {
        return (ImageRequest) super.o(value);
    }

    @Override
    public a p(y0.f.a.f priority)
    {
        return (ImageRequest) super.p(priority);
    }

    @Override
    public a r(y0.f.a.n.h option, Object value)
    {
        return (ImageRequest) super.r(option, value);
    }

    @Override
    public a s(y0.f.a.n.f key)
    {
        return (ImageRequest) super.s(key);
    }

    @Override
    public a t(boolean flag)
    {
        return (ImageRequest) super.t(flag);
    }

    /**
     * Forwards to v with true, as ImageOptions.u does.
     */
    @Override
    public a u(y0.f.a.n.m transformation)
    {
        return (ImageRequest) v(transformation, true);
    }

    @Override
    public a z(boolean flag)
    {
        return (ImageRequest) super.z(flag);
    }

    public ImageRequest(y0.f.a.c glide, y0.f.a.i requestManager, Class<TranscodeType> transcodeClass,
            Context context)
    {
        super(glide, requestManager, transcodeClass, context);
    }

    public ImageRequest<TranscodeType> applyOptions(a<?> options)
    {
        return (ImageRequest) super.B_2(options);
    }

    @Override
    public ImageRequest<TranscodeType> c_4()
    {
        return (ImageRequest) super.c_4();
    }

    public ImageRequest<TranscodeType> withStrategy(y0.f.a.n.o.k strategy)
    {
        return (ImageRequest) super.e(strategy);
    }

    public ImageRequest<TranscodeType> withKey(y0.f.a.n.f key)
    {
        return (ImageRequest) super.s(key);
    }

    @Override
    public Object clone()
    {
        return c_4();
    }
}
