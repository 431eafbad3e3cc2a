/*
 * Hands a CoinConsume row item to the cancel callback (mode 0) or the confirm callback (mode 1) of
 * its CoinConsumeAdapter when the row is tapped.
 */
package unnamed;

import android.view.View;

import preference.domain.model.CoinConsume;
import app.preference.list.CoinConsumeAdapter;

/**
 * Passes the clicked item to one of the adapter's callbacks; {@code mode} picks which one.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    public final Object item;
    public final Object owner;
    public final Object payload;

    @Override
    public final void onClick(View v) {
        // Other modes throw NullPointerException.
        switch (this.mode) {
            case 0: {
                // The callback is read from the adapter on each click, not captured when the
                // listener is built, so a replaced callback takes effect for rows already bound.
                kotlin.jvm.functions.Function1<CoinConsume, kotlin.Unit> onClickCancel = ((CoinConsumeAdapter) this.owner).onClickCancel;
                CoinConsume item = (CoinConsume) this.item;
                b1.t.c.j.d(item, "item");
                onClickCancel.invoke(item);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1<CoinConsume, kotlin.Unit> onClickConfirm = ((CoinConsumeAdapter) this.owner).onClickConfirm;
                CoinConsume item = (CoinConsume) this.item;
                b1.t.c.j.d(item, "item");
                onClickConfirm.invoke(item);
                return;
            }
        }
        throw null;
    }

    /**
     * obj1 is the CoinConsume item and obj2 the adapter; both are cast only in onClick.
     */
    public ItemClickListener(int i, Object obj1, Object obj2, Object obj3) {
        this.mode = i;
        this.item = obj1;
        this.owner = obj2;
        this.payload = obj3;
    }
}
