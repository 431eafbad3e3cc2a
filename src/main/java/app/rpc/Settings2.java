/*
 * Holds a message with a nested Detail in field 1 and a boolean in field 2. a() and d() include
 * detail only when it is non-null and enabled only when it is true, so a default message sizes to
 * 0 and writes nothing. g chooses by ordinal, like the other messages in the package. When Detail
 * appears more than once, parsing combines the new value with the earlier one through its builder.
 */
package app.rpc;

import java.io.IOException;

public final class Settings2 extends y0.j.d.l<Settings2, Settings2.Builder>
        implements y0.j.d.t {
    /**
     * Shared by the Builder constructor, by ordinals 0 and 6, and as the return value after
     * parsing.
     */
    public static final Settings2       DEFAULT_INSTANCE;
    public static volatile y0.j.d.u<Settings2> PARSER;
    /**
     * False counts as unset: it is neither sized nor written, and the merge treats it as absent.
     */
    public boolean                      enabled;
    /**
     * Null means absent, so field 1 is skipped and the parser has nothing to combine with.
     */
    public Detail                       detail;

    public Settings2() {}

    public static final class Builder extends y0.j.d.l.b<Settings2, Settings2.Builder>
            implements y0.j.d.t {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    @Override
    public int a() {
        // c_3 caches the total. A value of -1 means it has not been computed; any other value is
        // returned without looking at the fields again.
        int memoized = c_3;
        if (memoized != -1) return memoized;
        int size = 0;
        // For example, with detail null and enabled false, both tests fail and the cached size is
        // 0.
        if (detail != null) {
            size += y0.j.d.h.h(1, detail);
        }
        if (enabled) {
            size += y0.j.d.h.a(2, enabled);
        }
        c_3 = size;
        return size;
    }

    @Override
    public void d(y0.j.d.h output) throws y0.j.d.h.c {
        // Writes field 1 and then field 2, under the same tests as a().
        if (detail != null) {
            output.w(1, detail);
        }
        if (enabled) {
            output.o(2, enabled);
        }
    }

    @Override
    public final Object g(y0.j.d.l.i method, Object source, Object context) {
        // The operation is selected by the ordinal of the requested method.
        switch (method.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                y0.j.d.l.j visitor = (y0.j.d.l.j) source;
                Settings2 other = (Settings2) context;

                detail = (Detail) visitor.d(this.detail, other.detail);
                // The value itself is its own presence flag, so false in the other message counts
                // as absent.
                enabled = visitor.g(this.enabled, this.enabled, other.enabled,
                                other.enabled);

                return this;
            }
            case 2: {
                y0.j.d.g input =  (y0.j.d.g) source;
                // The outer while(true) never repeats, because the return follows the inner loop.
                while (true) {
                    boolean done = false;
                    while (!done) {

                        try {
                            // Tag is (field number << 3) | wire type.
                            int tag = input.n();
                            // Tag 10 is (1 << 3) | 2, the detail, and tag 16 is (2 << 3) | 0, the
                            // enabled flag.
                            switch (tag) {
                                case 0: {
                                    done = true;
                                    break;
                                }
                                case 10: {
                                    y0.j.d.l.b builder;
                                    {
                                        // An earlier detail's builder takes in the newly read
                                        // Detail through j, and g() becomes detail. Without an
                                        // earlier value, the read Detail is stored as it is.
                                        builder = detail != null ? (Detail.Builder) detail.c() : null;
                                        detail = (Detail) input.e(Detail.DEFAULT_INSTANCE.i(),
                                                             (y0.j.d.j) context);
                                        if (builder != null) {
                                            builder.j(detail);
                                            detail = (Detail) builder.g();
                                        }
                                        break;
                                    }
                                }
                                case 16: {
                                    // Each later tag 16 replaces the value read before it.
                                    enabled = input.c();
                                    break;
                                }
                                default: {
                                    // Unknown tags go to input.q. The loop stops when q returns
                                    // false.
                                    done = !input.q(tag);
                                    break;
                                }
                            }
                        } catch (y0.j.d.n e) {
                            // Errors of type y0.j.d.n are wrapped in RuntimeException. An
                            // IOException first becomes a y0.j.d.n with its message.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new y0.j.d.n(
                                            e.getMessage()));
                        }
                    }
                    // The parsed values are in this; g returns the shared default.
                    return DEFAULT_INSTANCE;
                }
            }
            case 3: {
                // There are no collection fields, so there is nothing to clear.
                return null;
            }
            case 4: {
                return new Settings2();
            }
            case 5: {
                return new Builder();
            }
            // Leaves the switch and reaches the final return of DEFAULT_INSTANCE.
            case 6: {
                break;
            }
            case 7: {
                // Double-checked locking on the volatile PARSER, so at most one parser is stored.
                if (PARSER == null)
                    synchronized (Settings2.class) {
                    if (PARSER == null) {
                        PARSER = new y0.j.d.l.c<>(DEFAULT_INSTANCE);
                    }
                }
                return PARSER;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Built during class initialisation, before any Builder passes it to its super
        // constructor.
        DEFAULT_INSTANCE = new Settings2();
        DEFAULT_INSTANCE.l();
    }

}
