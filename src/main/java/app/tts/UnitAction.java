/*
 * No-op callbacks. Both shared instances return m.a from a() and differ only in variant, and any
 * other variant reaches throw null, which throws NullPointerException.
 */
package app.tts;

import b1.m;
import b1.t.c.k;

public final class UnitAction extends k implements b1.t.b.a {
    public static final UnitAction emptyOnConnected = new UnitAction(0);
    public static final UnitAction emptyOnUnbound = new UnitAction(1);
    public final int variant;
    @Override
    public Object a() {
        switch (this.variant) {
            case 0: {
                return m.a;
            }
            case 1: {
                return m.a;
            }
        }
        throw null;
    }

    public UnitAction(int n) {
        super(0);
        this.variant = n;
    }

}
