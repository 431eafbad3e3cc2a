/*
 * Holds a message with a name, a nested Section, a boolean flag, a map from int keys and a map
 * from string keys to byte values, and a list of string tags, using field numbers 1 to 6. a() and
 * d() test the same presence conditions in the same field order, so the size a() returns covers
 * exactly what d() writes, and the two must be changed together. Every other operation goes
 * through g, which chooses by ordinal: default instance, merge, parse into this, clear collection
 * flags, new instance, new builder, or parser. The Builder writes directly into the map fields of
 * the instance it holds.
 */
package app.rpc;

import java.io.IOException;
import java.util.Map;
import java.util.Objects;

public final class Config extends y0.j.d.l<Config, Config.Builder>
        implements y0.j.d.t {
    /**
     * Built once in the static block, then shared: the Builder constructor, ordinals 0 and 6, and
     * the end of parsing all use or return this one object.
     */
    public static final Config          DEFAULT_INSTANCE;
    /**
     * Created lazily under the class lock in ordinal 7; being volatile lets the first,
     * unsynchronized null check see a fully built parser.
     */
    public static volatile y0.j.d.u<Config> PARSER;
    /**
     * Changed only in the merge, where the other message's bits are OR-ed in when the visitor is
     * y0.j.d.l.h.a.
     */
    public int                          bitField0;
    /**
     * Starts as the shared static y0.j.d.r.b, so every new Config begins with that same map
     * object; anything that writes to it first checks the map's flag a.
     */
    public y0.j.d.r<Integer, y0.j.d.f>  intEntries = y0.j.d.r.b;
    public boolean                      flag;
    public y0.j.d.r<String, y0.j.d.f>   stringEntries = y0.j.d.r.b;
    /**
     * Starts as the shared static y0.j.d.v.c, cast to a string list; the parser swaps in
     * y0.j.d.l.m(current) before adding whenever the list's flag a is false.
     */
    public y0.j.d.m.b<String>           tags = (y0.j.d.m.b<String>) (y0.j.d.m.b) y0.j.d.v.c;
    /**
     * Null means absent: a() and d() skip field 2, and the parser has no earlier value to combine
     * with.
     */
    public Section                      child;
    /**
     * The empty string counts as unset, so it is neither sized nor written.
     */
    public String                       name = "";

    public Config() {}

    public static final class Builder extends y0.j.d.l.b<Config, Config.Builder>
            implements y0.j.d.t {
        public Builder() {
            super(DEFAULT_INSTANCE);
        }

        /**
         * The key is an autoboxed int, so it is never null; the value is passed to put unchecked.
         */
        public Config.Builder putIntEntry(int key, y0.j.d.f value) {
            h();
            Config instance = this.b;
            y0.j.d.r entries = instance.intEntries;
            // When flag a is false, the map is replaced by entries.d() and the put goes into the
            // replacement. Ordinal 3 of g clears this flag, so after that step every put first
            // takes a new map.
            if (!entries.a)
                instance.intEntries = entries.d();
            instance.intEntries.put(key, value);
            return this;
        }

        public Config.Builder putStringEntry(String key, y0.j.d.f value) {
            // A null key fails here with NullPointerException before the builder or the map is
            // touched.
            Objects.requireNonNull(key);
            h();
            Config instance = this.b;
            y0.j.d.r entries = instance.stringEntries;
            if (!entries.a)
                instance.stringEntries = entries.d();
            instance.stringEntries.put(key, value);
            return this;
        }

    }

    @Override
    public int a() {
        // c_3 caches the total. A value of -1 means it has not been computed; any other value is
        // returned at once, without looking at the fields again.
        int memoized = c_3;
        if (memoized != -1) return memoized;
        int size = 0;

        // Each presence test mirrors the matching test in d(), field by field from 1 to 6.
        if (!name.isEmpty())
            size += y0.j.d.h.i(1, name);
        if (child != null)
            size += y0.j.d.h.h(2, child);
        if (flag)
            size += y0.j.d.h.a(3, flag);
        {
            // Each map entry is sized through the shared entry defaults under field number 4. d()
            // writes entries under the same number, and the parser reads them as tag 34 = (4 << 3)
            // | 2.
            for (Map.Entry<Integer, y0.j.d.f> entry
                    : intEntries.entrySet())
                size += IntEntryDefaults.defaultEntry.a(
                                4,
                                entry.getKey(), entry.getValue());
        }
        {
            for (Map.Entry<String, y0.j.d.f> entry
                    : stringEntries.entrySet())
                size += StringEntryDefaults.defaultEntry.a(
                                5,
                                entry.getKey(), entry.getValue());
        }
        {
            // The strings are summed without their tags, and the tag cost is added afterwards at
            // one byte per element. For example, three tags add their three string sizes plus 3.
            int dataSize = 0;
            for (int index = 0; index < tags.size();
                            ++index)
                dataSize += y0.j.d.h.j(tags.get(index));
            size += dataSize;
        }
        // One tag byte per repeated string.
        c_3 = size += 1 * tags.size();
        return size;
    }

    @Override
    public void d(y0.j.d.h output) throws y0.j.d.h.c {
        // Same field order and the same presence tests as a(), from field 1 to field 6.
        if (!name.isEmpty())
            output.y(1, name);
        if (child != null)
            output.w(2, child);
        if (flag)
            output.o(3, flag);
        for (Map.Entry<Integer, y0.j.d.f> entry
                    : intEntries.entrySet())
            IntEntryDefaults.defaultEntry.d(
                    output,
                    4,
                    entry.getKey(), entry.getValue());
        for (Map.Entry<String, y0.j.d.f> entry
                    : stringEntries.entrySet())
            StringEntryDefaults.defaultEntry.d(
                    output,
                    5,
                    entry.getKey(), entry.getValue());
        // One write per element under field 6, so an empty list writes nothing and a duplicate
        // string is written as often as it occurs.
        for (int i = 0; i < tags.size(); i++)
            output.y(6, tags.get(i));
    }

    /**
     * Ordinal 0 returns the default. Ordinal 1 merges context into this through the visitor and
     * returns this. Ordinal 2 parses from source into this and returns DEFAULT_INSTANCE. Ordinal 3
     * clears the collection flags. Ordinals 4 and 5 make a new message and a new builder. Ordinal
     * 6 falls through to the final return, ordinal 7 hands out the parser, and any other ordinal
     * throws UnsupportedOperationException.
     */
    @Override
    public final Object g(y0.j.d.l.i method, Object source, Object context) {
        // The operation is selected by the ordinal of the requested method.
        switch (method.ordinal()) {
            case 0: return DEFAULT_INSTANCE;
            case 1: {
                y0.j.d.l.j visitor = (y0.j.d.l.j) source;
                Config other = (Config) context;
                // Each string is passed with its own presence flag and the other message's, where
                // presence means non-empty.
                this.name = visitor.c(
                        !this.name.isEmpty(), this.name,
                        !other.name.isEmpty(), other.name);
                this.child = 
                    (Section) visitor.d(this.child, other.child);
                // For the boolean, the value itself serves as its presence flag, so a false value
                // in either message counts as absent.
                this.flag = visitor.g(this.flag,
                                    this.flag,
                                    other.flag,
                                    other.flag);
                this.intEntries = visitor.a(
                                        this.intEntries,
                                        other.intEntries);
                this.stringEntries = visitor.a(
                                        this.stringEntries,
                                        other.stringEntries);
                this.tags = visitor.f(this.tags, other.tags);
                // The bits are combined only for this one visitor; for any other visitor,
                // bitField0 is left as it is.
                if (visitor == y0.j.d.l.h.a)
                    this.bitField0 |= other.bitField0;
                return this;
            }
            case 2: {
                y0.j.d.g input =  (y0.j.d.g) source;
                // The outer while(true) never repeats: the inner loop runs until done, and then
                // the return leaves g.
                while (true) {
                    boolean done = false;
                    while (!done) {

                        try {
                            // Tag is (field number << 3) | wire type.
                            int tag = input.n();
                            // For example, tag 10 is (1 << 3) | 2, which is field 1, the name, and
                            // tag 24 is (3 << 3) | 0, which is field 3, the flag. Each later
                            // occurrence of a scalar field replaces the value stored before it.
                            switch (tag) {
                                // Tag 0 ends the loop.
                                case 0: {
                                    done = true; break;
                                }
                                case 10: {
                                    this.name = input.m();
                                    break;
                                }
                                case 18: {
                                    {
                                        // If child already holds a value, its builder from c() is
                                        // kept. The newly read Section is passed to builder.j, and
                                        // builder.g() becomes child, so the earlier value feeds
                                        // into the result instead of simply being replaced.
                                        y0.j.d.l.b builder = child != null
                                          ? (Section.Builder) child.c()
                                          : null;
                                        child = (Section) input.e(
                                                            Section.DEFAULT_INSTANCE.i(),
                                                            (y0.j.d.j) context);
                                        if (builder != null) {
                                            builder.j(child);
                                            child = (Section) builder.g();
                                        }
                                        break;
                                    }
                                }
                                case 24: {
                                    flag = input.c(); break;
                                }
                                case 34: {
                                    // Swaps the map through d() before adding whenever its flag a
                                    // is false, the same rule the Builder follows.
                                    if (!intEntries.a)
                                        intEntries = intEntries.d();
                                    {
                                        IntEntryDefaults.defaultEntry.c(
                                                        intEntries,
                                                        input, (y0.j.d.j) context
                                                        );
                                        break;
                                    }
                                }
                                case 42: {
                                    if (!stringEntries.a)
                                        stringEntries = stringEntries.d();
                                    {
                                        StringEntryDefaults.defaultEntry
                                        .c(stringEntries,
                                        input, (y0.j.d.j) context);
                                        break;
                                    }
                                }
                                // The string is read before the list check, so a read failure
                                // leaves tags untouched. Each tag 50 appends one element, so the
                                // tags build up in the order they appear on the wire.
                                case 50: {
                                    y0.j.d.m.b<String> current;
                                    String value = input.m();
                                    if (
                                      !((y0.j.d.c) (current = tags)).a)
                                        tags = y0.j.d.l.m(current);
                                    tags.add(value);
                                    break;
                                }
                                // Unknown tags go to input.q. The loop stops when q returns false;
                                // otherwise it continues with the next tag.
                                default: {
                                    done =
                                    !input.q(tag);
                                    break;
                                }
                            }
                        } catch (y0.j.d.n e) {
                            // Errors of type y0.j.d.n are rethrown inside a RuntimeException.
                            // IOExceptions are first turned into y0.j.d.n with the same message,
                            // so callers of g see only unchecked exceptions.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(
                                        new y0.j.d.n(
                                            e.getMessage()));
                        }
                    }
                    // The fields were written into this; what g returns is the shared default, not
                    // the parsed message.
                    return DEFAULT_INSTANCE;
                }
            }
            case 3: {
                // Clears flag a on both maps and on the tag list. After this, the Builder and the
                // parser replace each collection before writing to it.
                this.intEntries.a = false;
                this.stringEntries.a = false;
                ((y0.j.d.c) this.tags).a = false;
                return null;
            }
            case 4: return new Config();
            case 5: return new Builder();
            case 6: break;
            case 7: {
                // Double-checked locking: the lock is taken only while PARSER is still null, and
                // the second check keeps two threads from each building one.
                if (PARSER == null)
                    synchronized (Config.class) {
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
        // Class initialisation runs this before any Builder can exist, which matters because the
        // Builder passes this instance to its super constructor.
        DEFAULT_INSTANCE = new Config();
        DEFAULT_INSTANCE.l();
    }

    public static final class IntEntryDefaults {
        public static final y0.j.d.q<Integer, y0.j.d.f> defaultEntry;
        static {
            // Field 4 entries have int32 keys defaulting to 0 and bytes values defaulting to
            // y0.j.d.f.b. a(), d() and parse case 34 all use this one object.
            defaultEntry = new y0.j.d.q<>(y0.j.d.c0.b.INT32, 0, y0.j.d.c0.b.BYTES, y0.j.d.f.b);
        }
    }

    public static final class StringEntryDefaults {
        public static final y0.j.d.q<String, y0.j.d.f> defaultEntry;

        static {
            // Field 5 entries have string keys defaulting to "" and bytes values; a(), d() and
            // parse case 42 all use this object.
            defaultEntry = new y0.j.d.q<>(
                    y0.j.d.c0.b.STRING, "",
                    y0.j.d.c0.b.BYTES, y0.j.d.f.b
                    );
        }
    }

}
