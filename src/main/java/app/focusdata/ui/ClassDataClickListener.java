/*
 * Passes the row's record to the adapter's onItemClick when its button is tapped. Taps that come
 * within one second of the last accepted one are ignored; the item and adapter are fixed when the
 * listener is made.
 */
package app.focusdata.ui;

import android.view.View;

import app.model.NormalClassDataModel;

import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;

public final class ClassDataClickListener implements View.OnClickListener {

    public final NormalClassDataModel item;
    public final ClassDataAdapter adapter;
    public long lastClickTime;

    @Override
    public void onClick(View view) {
        long currentTime = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap always passes; a second tap 800 ms later is
        // dropped, while one 1200 ms later passes.
        if(currentTime - lastClickTime > 1000L) {
            lastClickTime = currentTime;
            Function1<NormalClassDataModel, Unit> listener = this.adapter.onItemClick;
            NormalClassDataModel clickedItem = this.item;
            Intrinsics.d(clickedItem, "this");
            listener.j(clickedItem);
        }
    }

    public ClassDataClickListener(long clickInterval, NormalClassDataModel item, ClassDataAdapter adapter,
                                  ClassDataAdapter.ClassDataViewHolder holder) {
        this.item = item;
        this.adapter = adapter;
    }
}
