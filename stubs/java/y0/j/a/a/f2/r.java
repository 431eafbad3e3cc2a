/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.f2;

import com.google.android.exoplayer2.upstream.DataSource;

/** com.google.android.exoplayer2.source.DefaultMediaSourceFactory(dataSourceFactory, extractorsFactory). */
public class r {
    public final DataSource.Factory dataSourceFactory;

    public r(DataSource.Factory dataSourceFactory, y0.j.a.a.a2.f extractorsFactory) { this.dataSourceFactory = dataSourceFactory; }
}
