/*
 * Narrows the inherited chaining methods so that they work on ImageOptions objects. Most overrides
 * call the matching superclass method and cast its result to ImageOptions, so a chain of calls
 * stays typed. Two overrides take another path: i sets the inherited t flag and returns this, and
 * u forwards to v with true. Each cast throws ClassCastException if the superclass returns an
 * object that is not an ImageOptions.
 */
package app.base;

import y0.f.a.r.a;

public final class ImageOptions extends y0.f.a.r.e_2 implements Cloneable
{
    @Override
    public a a(a options)
    {
        return (ImageOptions) super.a(options);
    }

    @Override
    public a b()
    {
        return (ImageOptions) super.b();
    }

    @Override
    public a c_4()
    {
        return (ImageOptions) super.c_4();
    }

    /**
     * Copies through c_4 rather than Object.clone, so a clone gets whatever copying c_4 does, plus
     * the same cast.
     */
    @Override
    public Object clone()
    {
        return (ImageOptions) super.c_4();
    }

    @Override
    public a d(Class type)
    {
        return (ImageOptions) super.d(type);
    }

    @Override
    public a e(y0.f.a.n.o.k strategy)
    {
        return (ImageOptions) super.e(strategy);
    }

    @Override
    public a f(y0.f.a.n.q.c.m mode)
    {
        return (ImageOptions) super.f(mode);
    }

    @Override
    public a g(int value)
    {
        return (ImageOptions) super.g(value);
    }

    @Override
    public a i()
    {
        // Sets the inherited flag directly instead of calling super.i()
        t = true;
        return this;
    }

    @Override
    public a j()
    {
        return (ImageOptions) super.j();
    }

    @Override
    public a k()
    {
        return (ImageOptions) super.k();
    }

    @Override
    public a l()
    {
        return (ImageOptions) super.l();
    }

    @Override
    public a n(int first, int second)
    {
        return (ImageOptions) super.n(first, second);
    }

    @Override
    public a o(int value)
    {
        return (ImageOptions) super.o(value);
    }

    @Override
    public a p(y0.f.a.f priority)
    {
        return (ImageOptions) super.p(priority);
    }

    @Override
    public a r(y0.f.a.n.h option, Object value)
    {
        return (ImageOptions) super.r(option, value);
    }

    @Override
    public a s(y0.f.a.n.f key)
    {
        return (ImageOptions) super.s(key);
    }

    @Override
    public a t(boolean flag)
    {
        return (ImageOptions) super.t(flag);
    }

    @Override
    public a u(y0.f.a.n.m transformation)
    {
        // Goes through v with true as its second argument instead of calling super.u.
        return (ImageOptions) v(transformation, true);
    }

    @Override
    @SafeVarargs
    public final a y(y0.f.a.n.m... transformations)
    {
        return (ImageOptions) super.y(transformations);
    }

    @Override
    public a z(boolean flag)
    {
        return (ImageOptions) super.z(flag);
    }

    /**
     * Has the same effect as a, but takes a wildcard-typed argument and is declared to return
     * ImageOptions, so callers need no cast.
     */
    public ImageOptions applyOptions(a<?> options)
    {
        return (ImageOptions) super.a(options);
    }
}
