/*
 * Holds a message with four strings, a list of nested Record messages, a nested Options and a byte
 * payload, in field numbers 1 to 7. a() caches its total in c_3, and d() writes under the same
 * presence tests in the same order, so the two must be changed together. g chooses an operation by
 * ordinal: default, merge, parse into this, clear the list flag, new instance, new builder, or
 * parser. parser() returns the object produced by DEFAULT_INSTANCE.i().
 */
package app.rpc;

import java.io.IOException;

public final class Document extends y0.j.d.l<Document, Document.Builder>
        implements y0.j.d.t {
    public static final Document        DEFAULT_INSTANCE;
    public static volatile y0.j.d.u<Document> PARSER;
    public int                          bitField0;
    /**
     * Starts as the shared static y0.j.d.v.c; the parser swaps in y0.j.d.l.m(current) before
     * appending whenever the list's flag a is false.
     */
    public y0.j.d.m.b<Record>           records = (y0.j.d.m.b<Record>) (y0.j.d.m.b) y0.j.d.v.c;
    /**
     * Null means absent: a() and d() skip field 6, and the parser has no earlier value to combine
     * with.
     */
    public Options                      options;
    /**
     * Empty strings count as unset and are neither sized nor written.
     */
    public String                       title = "", author = "",
                                            summary = "",
                                            body = "";
    /**
     * a() and d() treat the payload as unset when isEmpty() is true, while the merge judges
     * presence by identity with y0.j.d.f.b.
     */
    public y0.j.d.f                     payload = y0.j.d.f.b;

    public Document() {}

    public static final class Builder extends y0.j.d.l.b<Document, Document.Builder>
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
        if (!title.isEmpty())
            size += y0.j.d.h.i(1, title);
        if (!author.isEmpty())
            size += y0.j.d.h.i(2, author);
        if (!summary.isEmpty())
            size += y0.j.d.h.i(3, summary);
        if (!body.isEmpty())
            size += y0.j.d.h.i(4, body);
        
        // Each record adds its own sized entry under field 5, so n records add n entries and an
        // empty list adds nothing.
        for (int i = 0; i < records.size(); i++)
            size += y0.j.d.h.h(5, records.get(i));
        if (options != null)
            size += y0.j.d.h.h(6, options);
        if (!payload.isEmpty())
            size += y0.j.d.h.b(7, payload);
        c_3 = size;
        return size;
    }

    @Override
    public void d(y0.j.d.h output) throws y0.j.d.h.c {
        if (!title.isEmpty())
            output.y(1, title);
        if (!author.isEmpty())
            output.y(2, author);
        if (!summary.isEmpty())
            output.y(3, summary);
        if (!body.isEmpty())
            output.y(4, body);
        // Records are written in list order, one write per element, matching the per-element
        // sizing in a().
        for (int i = 0; i < records.size(); i++)
            output.w(5, records.get(i));
        if (options != null)
            output.w(6, options);
        if (!payload.isEmpty())
            output.q(7, payload);
    }

    @Override
    public final Object g(y0.j.d.l.i from, Object source, Object context) {
        // The operation is selected by the ordinal of the requested method.
        switch (from.ordinal()) {
            case 0: {
                return DEFAULT_INSTANCE;
            }
            case 1: {
                y0.j.d.l.j visitor = (y0.j.d.l.j) source;
                Document other = (Document) context;

                // Each string is passed with its own presence flag and the other message's, where
                // presence means non-empty.
                this.title = visitor.c(
                        !this.title.isEmpty(), this.title,
                        !other.title.isEmpty(), other.title);
                this.author = visitor.c(
                        !this.author.isEmpty(), this.author,
                        !other.author.isEmpty(), other.author);
                this.summary = visitor.c(
                        !this.summary.isEmpty(), this.summary,
                        !other.summary.isEmpty(), other.summary);
                this.body =
                visitor.c((!this.body.isEmpty()),
                        this.body, (!other.body.isEmpty()), other.body);
                // The whole record lists are handed to visitor.f, and the result becomes
                // this.records.
                this.records = visitor.f(this.records, other.records);
                this.options = 
                    (Options)
                    visitor.d(this.options, other.options);
                // Presence here is identity with y0.j.d.f.b, so a payload that is a different
                // object from y0.j.d.f.b counts as present even when its content is empty.
                this.payload = visitor.h((this.payload != y0.j.d.f.b), this.payload, other.payload != y0.j.d.f.b, other.payload);
                // The bits are OR-ed in only for the visitor y0.j.d.l.h.a.
                if (visitor == y0.j.d.l.h.a) this.bitField0 |= other.bitField0;

                return this;
            }
            case 2: {
                {
                    y0.j.d.g input =  (y0.j.d.g) source;
                    boolean done = false;
                    while (!done) {
                        try {
                            // On tag 0, break parse leaves the labelled block with done set. In
                            // every other case, break leaves only the switch, and both paths go
                            // back to the while check.
                            parse: {
                                // Tag is (field number << 3) | wire type.
                                int tag = input.n();
                                // For example, tag 42 is (5 << 3) | 2, a record, and tag 58 is (7
                                // << 3) | 2, the payload. Each later occurrence of a string or of
                                // the payload replaces the earlier value.
                                switch (tag) {
                                    case 0: {
                                        done = true;
                                        break parse;
                                    }
                                    case 10: {
                                        this.title = input.m();
                                        break;
                                    }
                                    case 18: {
                                        {
                                            this.author = input.m();
                                            break;
                                        }
                                    }
                                    case 26: {
                                        {
                                            this.summary = input.m();
                                            break;
                                        }
                                    }
                                    case 34: {
                                        {
                                            this.body = input.m();
                                            break;
                                        }
                                    }
                                    case 42: {
                                        {
                                            y0.j.d.m.b<Record> current;
                                            // The list is swapped when its flag a is false. Each
                                            // tag 42 then appends one Record, so records build up
                                            // in wire order and duplicates are kept.
                                            if (
                                                    !((y0.j.d.c) (current = records)).a)
                                                records = y0.j.d.l.m(
                                                                current);
                                            
                                            records.add(input.e(
                                                            Record.DEFAULT_INSTANCE.i(),
                                                            (y0.j.d.j) context));
                                            break;
                                        }
                                    }
                                    case 50: {
                                        // If options already holds a value, its builder from c()
                                        // takes in the newly read Options through j, and g()
                                        // becomes the stored value.
                                        Options.Builder builder = null;

                                        if (options != null) {
                                            builder = (Options.Builder)
                                            options.c();
                                        }
                                        this.options = (Options)
                                        input.e(Options.DEFAULT_INSTANCE.i(),
                                                            (y0.j.d.j) context);
                                        if (builder != null) {
                                            builder.j(this.options);
                                            options = (Options)builder.g();
                                        }
                                        break;
                                    }
                                    case 58: {
                                        this.payload = input.d(); break;
                                    }
                                    default: {
                                        // Unknown tags go to input.q. Parsing stops when q returns
                                        // false and otherwise goes on.
                                        done =
                                        !input.q(tag);
                                        break;
                                    }
                                }
                            }
                        } catch (y0.j.d.n e) {
                            // Errors of type y0.j.d.n are wrapped in RuntimeException. An
                            // IOException first becomes a y0.j.d.n carrying its message.
                            throw new RuntimeException(e);
                        } catch (IOException e) {
                            throw new RuntimeException(
                                        new y0.j.d.n(e
                                                .getMessage()));
                        }
                    }
                    // The parsed fields are in this; the shared default is what g returns.
                    return DEFAULT_INSTANCE;
                }
            }
            // records is the only collection field, so it is the only flag cleared.
            case 3: {
                ((y0.j.d.c) this.records).a = false;
                return null;
            }
            case 4: return new Document();
            case 5: return new Builder();
            case 6: break;
            case 7: {
                // Double-checked locking on the volatile field, so at most one parser is stored.
                if (PARSER == null)
                    synchronized (Document.class) {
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

    /**
     * Returns whatever DEFAULT_INSTANCE.i() yields. Config and Document pass the same kind of
     * call, made on the nested type's default instance, to input.e when they read nested messages.
     */
    public static y0.j.d.u<Document> parser() {
        return DEFAULT_INSTANCE.i();
    }

    static {
        // Built during class initialisation, before any Builder can pass it to its super
        // constructor.
        DEFAULT_INSTANCE =
        new Document();
        DEFAULT_INSTANCE.l();
    }
}
