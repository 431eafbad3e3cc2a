package app.di;

import y0.l.a.a;
import y0.l.a.c;
import com.orhanobut.logger.FormatStrategy;

/**
 * Variant of {@link a} whose {@code b} check always fails.
 */
public final class DefaultSwipeListener extends a {
    /**
     * The fragment argument is neither stored nor passed on.
     */
    public DefaultSwipeListener(FormatStrategy fragment, FormatStrategy activity) {
        super(activity);
    }

    @Override
    public boolean b(int left, String right) {
        return false;
    }
}
