/*
 * Compares consumption rows for paging. A row is the same only when both order id and message tab
 * match, so one order listed under two tabs counts as two rows. A row is rebound when the records
 * are not equal.
 */
package app.preference.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import preference.domain.model.CoinConsume;

public final class CoinConsumeDiffCallback extends DiffUtil.ItemCallback<CoinConsume> {

    @Override
    public boolean areItemsTheSame(CoinConsume oldItem, CoinConsume newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.orderId == newItem.orderId &&
                oldItem.messageTab == newItem.messageTab;
    }

    @Override
    public boolean areContentsTheSame(CoinConsume oldItem, CoinConsume newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return Intrinsics.areEqual(oldItem, newItem);
    }

}
