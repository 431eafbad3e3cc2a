/*
 * Forwards a tap on an award row's want button, shown only for zero or negative stock, to the
 * adapter's onClickWant with the bound item.
 */
package app.preference.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preference.domain.model.AwardInfo;

public final class WantClickListener implements View.OnClickListener {
    public final AwardInfo item;
    public final AwardAdapter adapter;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Taps within 1000 ms of the last accepted tap are ignored. With lastClickTime starting at
        // 0, the first tap goes through, and only accepted taps move the window.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            AwardAdapter awardAdapter = adapter;
            Function1<AwardInfo, Unit> unaryCallback = awardAdapter.onClickWant;
            AwardInfo awardInfo = item;
            Intrinsics.checkNotNullExpressionValue(awardInfo, "item");
            unaryCallback.invoke(awardInfo);
        }
    }

    public WantClickListener(long millis, AwardInfo item, AwardAdapter adapter, AwardAdapter.AwardViewHolder awardViewHolder) {
        this.item = item;
        this.adapter = adapter;
    }
}
