/*
 * Handles a tap on a whole award row in readOnly mode. It reads the adapter's deletable flag at
 * tap time, passing the item to onClickDelete when the flag is true and to onClickEdit otherwise.
 */
package app.preference.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preference.domain.model.AwardInfo;

public final class EditOrDeleteClickListener implements View.OnClickListener {
    public final AwardInfo item;
    public final AwardAdapter adapter;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // lastClickTime starts at 0, so the first tap passes. A tap within 1000 ms of the last
        // accepted one, for example 400 ms later, is dropped and does not restart the window.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            AwardAdapter awardAdapter = adapter;
            Function1<AwardInfo, Unit> unaryCallback = awardAdapter.deletable ?
                    awardAdapter.onClickDelete :
                    awardAdapter.onClickEdit;
            AwardInfo awardInfo = item;
            Intrinsics.checkNotNullExpressionValue(awardInfo, "item");
            unaryCallback.invoke(awardInfo);
        }
    }

    public EditOrDeleteClickListener(long millis, AwardInfo item, AwardAdapter adapter, AwardAdapter.AwardViewHolder awardViewHolder) {
        this.item = item;
        this.adapter = adapter;
    }
}
