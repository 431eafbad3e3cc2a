/* Stand-in: the ProGuard name of a library class (see README, stubs/). It hands each call on to the (stand-in) library. */
package y0.j.a.a.j2;

/** com.google.android.exoplayer2.upstream.DataSource; a is its Factory (CacheDataSource.Factory implements it). */
public interface m extends com.google.android.exoplayer2.upstream.DataSource {
    interface a extends com.google.android.exoplayer2.upstream.DataSource.Factory {
    }
}
