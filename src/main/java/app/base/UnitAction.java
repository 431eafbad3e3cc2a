/*
 * No-op Function0 actions told apart only by index. DEFAULT_ON (1) and DEFAULT_OFF (0) both return
 * Unit, and BaseFragment uses them as its default switch listeners. Any other index throws
 * NullPointerException from throw null when invoked.
 */
package app.base;

import kotlin.Unit;
import b1.t.b.Function0;
import b1.t.c.Lambda;

public final  class UnitAction extends Lambda implements Function0<Unit> {

    public static final UnitAction DEFAULT_ON=new UnitAction(1);
    public static final UnitAction DEFAULT_OFF=new UnitAction(0);

    @Override
    public final Unit invoke() {
        switch(this.index){
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                throw null;
        }
    }
    public final int index;
    public UnitAction(int i2){
        super(0);
        this.index = i2;
    }

}
