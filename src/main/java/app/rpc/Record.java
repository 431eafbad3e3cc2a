/*
 * Holds a flat message of four strings and one byte value in fields 1 to 5, with no nested
 * messages or lists. a() sums the sizes of the fields that are set and caches the total in c_3,
 * and d() writes the same fields under the same tests and in the same order. g chooses by ordinal,
 * like the other messages in the package; since there are no collections, ordinal 3 only returns
 * null.
 */
package app.rpc;

import java.io.IOException;

public final class Record extends y0.j.d.l<Record, Record.Builder>
        implements y0.j.d.t {
    /**
     * Document reads nested records through Record.DEFAULT_INSTANCE.i(), so this instance also
     * serves as the entry point for parsing records inside a Document.
     */
    public static final Record          DEFAULT_INSTANCE;
    public static volatile y0.j.d.u<Record> PARSER;
    /**
     * Empty strings count as unset and are skipped by a() and d().
     */
    public String                       name = "", description = "",
                                            key = "", label = "";
    /**
     * a() and d() test this with isEmpty(), while the merge compares it by identity with
     * y0.j.d.f.b.
     */
    public y0.j.d.f                     data = y0.j.d.f.b;

    public Record() {}

    public static final class Builder extends y0.j.d.l.b<Record, Record.Builder>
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

        // A Record whose five fields are all empty sizes to 0, and that 0 is cached like any other
        // total.
        if (!name.isEmpty()) size += y0.j.d.h.i(1, name);
        if (!description.isEmpty())
            size += y0.j.d.h.i(2, description);
        if (!key.isEmpty()) size += y0.j.d.h.i(3, key);
        if (!label.isEmpty()) size += y0.j.d.h.i(4, label);
        if (!data.isEmpty()) size += y0.j.d.h.b(5, data);
        c_3 = size;
        return size;
    }

    @Override
    public void d(y0.j.d.h output) throws y0.j.d.h.c {
        // Field order and presence tests match a() exactly.
        if (!name.isEmpty()) output.y(1, name);
        if (!description.isEmpty())
            output.y(2, description);
        if (!key.isEmpty()) output.y(3, key);
        if (!label.isEmpty()) output.y(4, label);
        if (!data.isEmpty()) output.q(5, data);
    }

    @Override
    public final Object g(y0.j.d.l.i method, Object source, Object context) {
        // The operation is selected by the ordinal of the requested method.
        switch (method.ordinal()) {
            case 0:
            return DEFAULT_INSTANCE;
            case 1: {
                y0.j.d.l.j visitor = (y0.j.d.l.j) source;
                Record other = (Record) context;
                // Presence for each string is its being non-empty, in this message and in the
                // other.
                this.name = visitor
                                .c(!this.name.isEmpty(),
                                this.name,
                                !other.name.isEmpty(),
                                other.name);
                this.description = visitor.c(!this.description.isEmpty(), this.description, !other.description.isEmpty(), other.description);
                this.key = visitor
                                .c(!this.key.isEmpty(),
                                this.key,
                                !other.key.isEmpty(),
                                    other.key);
                this.label = visitor
                                .c(!this.label.isEmpty(),
                                this.label,
                                !other.label.isEmpty(),
                                    other.label);
                // Presence of data is identity with y0.j.d.f.b, unlike the isEmpty() test in a()
                // and d().
                this.data = visitor.h((this.data != y0.j.d.f.b), this.data, other.data != y0.j.d.f.b, other.data);

                // There is no bitField0 here, so the merge ends once the five fields are handled.
                return this;
            }
            case 2: {
                {
                    y0.j.d.g input =  (y0.j.d.g) source;
                    boolean done = false;
                    while (!done) {
                        try {

                            // Tag is (field number << 3) | wire type.
                            int tag = input.n();
                            // For example, tag 26 is (3 << 3) | 2, the key, and tag 42 is (5 << 3)
                            // | 2, the data. Each later occurrence of a field replaces the value
                            // read before it.
                            switch (tag) {
                                case 0: {
                                    done = true;
                                break;
                                }
                                case 10: {
                                    this.name = input.m();
                                    break;
                                }
                                case 18: {
                                    {
                                        this.description = input.m(); break;
                                    }
                                }
                                case 26: {
                                    {
                                        this.key = input.m();
                                        break;
                                    }
                                }
                                case 34: {
                                    {
                                        this.label = input.m(); break;
                                    }
                                }
                                case 42: {
                                    {
                                        this.data = input.d(); break;
                                    }
                                }
                                default: {
                                    // Unknown tags go to input.q. The loop ends when q returns
                                    // false.
                                    done =
                                    !input.q(tag);
                                    break;
                                }
                            }
                        } catch (y0.j.d.n e) {
                            // Errors of type y0.j.d.n are wrapped in RuntimeException. An
                            // IOException first becomes a y0.j.d.n with the same message.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(new y0.j.d.n(e
                                                .getMessage()));
                        }
                    }
                    // The fields were written into this; the shared default is what g returns.
                    return DEFAULT_INSTANCE;
                }
            }
            case 3: {
                // There are no collection fields whose flags would need clearing.
                return null;
            }
            case 4: return new Record();
            case 5: return new Builder();
            case 6:
            break;
            case 7:
            {
                // Double-checked locking on the volatile PARSER, so at most one parser is stored.
                if (PARSER == null)
                    synchronized (Record.class) {
                        if (PARSER == null) {
                            PARSER = new y0.j.d.l.c<>(DEFAULT_INSTANCE);
                        }
                    }
                return PARSER;
            }
            default:
            throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    static {
        // Built during class initialisation, before any Builder passes it to its super
        // constructor.
        DEFAULT_INSTANCE = new Record();
        DEFAULT_INSTANCE.l();
    }

}
