/*
 * Forwards a tap on an award row's exchange button to the adapter's onClickExchange, with the item
 * that was bound when this listener was made.
 */
package app.preference.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preference.domain.model.AwardInfo;

public final class ExchangeClickListener implements View.OnClickListener {
    public final AwardInfo item;
    public final AwardAdapter adapter;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // A tap counts only if it comes more than 1000 ms after the last accepted one. Since
        // lastClickTime starts at 0 the first tap passes, and a rejected tap leaves the time
        // unchanged.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            AwardAdapter awardAdapter = adapter;
            Function1<AwardInfo, Unit> unaryCallback = awardAdapter.onClickExchange;
            AwardInfo awardInfo = item;
            Intrinsics.checkNotNullExpressionValue(awardInfo, "item");
            unaryCallback.invoke(awardInfo);
        }
    }

    public ExchangeClickListener(long millis, AwardInfo item, AwardAdapter adapter, AwardAdapter.AwardViewHolder awardViewHolder) {
        this.item = item;
        this.adapter = adapter;
    }
}
