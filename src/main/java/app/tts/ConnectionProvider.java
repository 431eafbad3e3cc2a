/*
 * TtsManager hands this factory to a lazy holder. Each call to a() builds a new TtsConnection that
 * reports back to the given manager.
 */
package app.tts;

import b1.t.c.k;

public final class ConnectionProvider extends k implements b1.t.b.a {
    public final TtsManager outer;

    public ConnectionProvider(TtsManager outer) {
        super(0);
        this.outer = outer;
    }

    @Override
    public Object a() {
        return new TtsConnection(this);
    }

    public TtsManager getOuter() {
        return this.outer;
    }
}
