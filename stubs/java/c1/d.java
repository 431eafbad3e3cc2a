/* Stand-in: the ProGuard name of a served library class (see README, stubs/). It hands each call on to the real library. */
package c1;

import java.io.File;
import okhttp3.Cache;

/** okhttp3.Cache (a final class). */
public final class d {
    public final Cache cache;

    public d(File directory, long maxSize) { this.cache = new Cache(directory, maxSize); }
}
