/*
 * Forwards a tap on an award's banner image, set only when the list is not readOnly, to the
 * adapter's onClickImage with the item bound for that row.
 */
package app.preference.list;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import preference.domain.model.AwardInfo;

public final class ImageClickListener implements View.OnClickListener {
    public final AwardInfo item;
    public final AwardAdapter adapter;
    public long lastClickTime;

    @Override
    public void onClick(View v) {
        long currentTimeMillis = System.currentTimeMillis();
        // Debounces by wall-clock time: a tap 1000 ms or less after the last accepted one is
        // ignored, and only accepted taps update lastClickTime.
        if (currentTimeMillis - lastClickTime > 1000) {
            lastClickTime = currentTimeMillis;
            AwardAdapter awardAdapter = adapter;
            Function1<AwardInfo, Unit> unaryCallback = awardAdapter.onClickImage;
            AwardInfo awardInfo = item;
            Intrinsics.checkNotNullExpressionValue(awardInfo, "item");
            unaryCallback.invoke(awardInfo);
        }
    }

    public ImageClickListener(long millis, AwardInfo item, AwardAdapter adapter, AwardAdapter.AwardViewHolder awardViewHolder) {
        this.item = item;
        this.adapter = adapter;
    }
}
