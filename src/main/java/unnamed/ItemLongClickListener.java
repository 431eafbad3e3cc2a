/*
 * Handles a long press on a student card by sending the card's position and the LiveStudentData
 * serial number to the longClickListener of the StudentCardAdapter.
 */
package unnamed;

import android.view.View;

import app.teaching.model.LiveStudentData;
import app.liveclass.adapter.StudentCardAdapter;

/**
 * Reports a long-pressed student card to the adapter's listener, if one is set.
 */
public final class ItemLongClickListener implements View.OnLongClickListener {
    public final int mode;
    /**
     * Fixed when the listener is built, so it stays the position the card had at binding time.
     */
    public final int position;
    public final Object item;
    public final Object owner;
    public final Object extra;

    @Override
    public final boolean onLongClick(View v) {
        // Modes 0 and 1 run the same steps; other modes throw NullPointerException.
        switch (this.mode) {
            case 0: {
                kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> p0 = ((StudentCardAdapter) this.owner).longClickListener;
                // Even with no listener set, true is returned, so the press counts as consumed and
                // no further long-click handling runs.
                if (p0 != null) {
                    kotlin.Unit unit = p0.invoke(this.position, ((LiveStudentData)this.item).serialNumber);
                }
                return true;
            }
            case 1: {
                kotlin.jvm.functions.Function2<Integer, String, kotlin.Unit> p0 = ((StudentCardAdapter) this.owner).longClickListener;
                if (p0 != null) {
                    kotlin.Unit unit = p0.invoke(this.position, ((LiveStudentData)this.item).serialNumber);
                }
                return true;
            }
        }
        throw null;
    }

    public ItemLongClickListener(int i, int i2, Object obj1, Object obj2, Object obj3) {
        this.mode = i;
        this.position = i2;
        this.item = obj1;
        this.owner = obj2;
        this.extra = obj3;
    }
}
