/*
 * Tells paging how to compare award rows: the same id means the same row, and a row is rebound
 * only when the old and new objects are not equal.
 */
package app.preference.list;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.internal.Intrinsics;

import preference.domain.model.AwardInfo;

public final class AwardDiffCallback extends DiffUtil.ItemCallback<AwardInfo> {

    @Override
    public boolean areItemsTheSame(AwardInfo oldItem, AwardInfo newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        return oldItem.id == newItem.id;
    }

    @Override
    public boolean areContentsTheSame(AwardInfo oldItem, AwardInfo newItem) {
        Intrinsics.checkNotNullParameter(oldItem, "oldItem");
        Intrinsics.checkNotNullParameter(newItem, "newItem");
        // areEqual is a null-safe equals, so the content check rests on AwardInfo's own equals.
        return Intrinsics.areEqual(oldItem, newItem);
    }


}
