/*
 * Shows training items as cards in a RecyclerView with two modes. In normal mode a card click is
 * debounced and handed to onItemClickListener, and when showLockActions is set a lock or unlock
 * badge appears. In edit mode every card is masked and shows a checkbox whose state is written
 * into the item's checked flag. setItems records the ids of the items already checked in
 * selectedIds, and collectSelectionChanges later compares the current checked flags against that
 * record, so setItems must run before the edits it is meant to measure.
 */
package e.a.b.f.a.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import app.training.data.model.OuterTrainingModel;
import app.training.data.model.TrainingLevel;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class TrainingCategoryAdapter extends RecyclerView.Adapter {
    public List<OuterTrainingModel> items;
    public boolean editMode;
    public final boolean showLockActions;
    public Function1<? super OuterTrainingModel, Unit> onItemClickListener;
    /**
     * Snapshot of the ids that were checked when setItems last ran; within this class only
     * setItems writes it, so checkbox changes do not alter it.
     */
    public long[] selectedIds;
    public final Context context;
    public final LayoutInflater inflater;
    public final int primaryColor;
    public final int dimColor;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        OuterTrainingModel item = items.get(position);
        holder.titleView.setText(item.name);
        View levelView = holder.levelView;
        TrainingLevel.Companion companion = TrainingLevel.Companion;
        // 0 and 8 are View.VISIBLE and View.GONE: the level label shows only when the item's level
        // id maps to a TrainingLevel.
        levelView.setVisibility(companion.fromId(Integer.valueOf(item.level)) != null ? 0 : 8);
        TrainingLevel level = companion.fromId(Integer.valueOf(item.level));
        if (level != null) {
            holder.levelView.setText(level.label);
            holder.flagView.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, level.colorRes)));
        } else {
            // Holders are recycled, so clearing the tint keeps the previous item's level color off
            // this row.
            holder.flagView.setImageTintList(null);
        }
        // Glide shows the placeholder while the banner loads and the error drawable if loading
        // fails.
        com.bumptech.glide.Glide.with(holder.bannerView).load(item.banner)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.base_ic_load_error)
                .placeholder(R.drawable.base_ic_load_placeholder)).into(holder.bannerView);
        // The mask covers locked items and every item while editing.
        holder.maskView.setVisibility(!item.locked && !editMode ? 8 : 0);
        holder.lockIcon.setVisibility(item.locked ? 0 : 8);
        holder.editGroup.setVisibility(editMode ? 0 : 8);
        if (editMode) {
            // The new listener is attached before setChecked, so a recycled holder's old listener
            // never writes into the previous item. If setChecked changes the box, this listener
            // sets item.checked to !item.editable; if the box already held that state, no callback
            // runs.
            holder.lockCheckBox.setOnCheckedChangeListener(new LockCheckedListener(item, this, holder));
            holder.cardView.setOnClickListener(new LockToggleClickListener(this, holder));
            holder.lockCheckBox.setChecked(!item.editable);
            // Only editable items accept taps on the box itself.
            holder.lockCheckBox.setClickable(item.editable);
            holder.lockStatusView.setText(getLockLabel(!item.editable));
        } else {
            // In normal mode a card click goes to onItemClickListener instead of toggling the
            // checkbox.
            holder.cardView.setOnClickListener(new DebouncedClickListener(1000L, item, this, holder));
        }
        if (showLockActions && !editMode) {
            holder.teacherLockView.setVisibility(0);
            // Editable items get the dimmed tint with the lock text, others the primary color with
            // the unlock text.
            if (item.editable) {
                holder.teacherLockView.setBackgroundTintList(ColorStateList.valueOf(dimColor));
                holder.teacherLockView.setText(R.string.training_lock);
            } else {
                holder.teacherLockView.setBackgroundTintList(ColorStateList.valueOf(primaryColor));
                holder.teacherLockView.setText(R.string.training_unlock);
            }
        } else {
            holder.teacherLockView.setVisibility(8);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = this.inflater.inflate(R.layout.training_item_category, parent, false);
        return new CategoryViewHolder(view);
    }

    /**
     * Builds two id arrays in list order. The first holds checked items for which the call on
     * selectedIds returns false, the second unchecked items for which it returns true. An item
     * lands in at most one array, and items matching neither case are left out.
     */
    public final Pair<long[], long[]> collectSelectionChanges() {
        List<Long> added = new ArrayList<>();
        List<Long> removed = new ArrayList<>();
        for (OuterTrainingModel item : items) {
            if (item.checked && !y0.o.a.i.A(selectedIds, item.id)) {
                added.add(Long.valueOf(item.id));
            } else if (!item.checked && y0.o.a.i.A(selectedIds, item.id)) {
                removed.add(Long.valueOf(item.id));
            }
        }
        return new Pair<long[], long[]>(CollectionsKt.toLongArray(added), CollectionsKt.toLongArray(removed));
    }

    /**
     * selectedIds becomes the ids of the checked items in list order; for example, ids 5, 7 and 9
     * with only 5 and 9 checked give [5, 9], and an empty list gives an empty array.
     */
    public final void setItems(List<OuterTrainingModel> value) {
        this.items = value;
        Iterable<OuterTrainingModel> source = this.items;
        Collection<OuterTrainingModel> destination = new ArrayList<>();
        for (OuterTrainingModel element : source) {
            if (element.checked) {
                destination.add(element);
            }
        }
        Iterable<OuterTrainingModel> checkedItems = destination;
        Collection<Long> destination2 = new ArrayList<>(y0.o.a.i.y(checkedItems, 10));
        Iterator<OuterTrainingModel> iterator = checkedItems.iterator();
        while (iterator.hasNext()) {
            OuterTrainingModel item = iterator.next();
            destination2.add(Long.valueOf(item.id));
        }
        this.selectedIds = CollectionsKt.toLongArray(destination2);
    }

    /**
     * Rebinds every row only when the mode actually changes, since onBindViewHolder reads editMode
     * for masks, checkboxes and click handling; passing the current value again does nothing.
     */
    public final void setEditMode(boolean z) {
        if (this.editMode != z) {
            this.editMode = z;
            notifyDataSetChanged();
        }
    }

    /**
     * Both colors are resolved once here and reused by every bind for the badge tint.
     */
    public TrainingCategoryAdapter(Context context, boolean showLockActions) {
        super();
        this.context = context;
        this.showLockActions = showLockActions;
        this.items = EmptyList.INSTANCE;
        this.inflater = LayoutInflater.from(context);
        this.selectedIds = new long[0];
        this.primaryColor = ContextCompat.getColor(context, R.color.base_colorPrimary);
        this.dimColor = ContextCompat.getColor(context, R.color.base_translucent_black);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Ids equal positions, not item.id, so they say nothing about which item a row holds.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * true, meaning the box is checked, gives the training_unlock_to_current_class string and
     * false gives the training_lock_to_current_class string; LockCheckedListener and
     * onBindViewHolder both rely on this.
     */
    public final CharSequence getLockLabel(boolean z) {
        String tag;
        if (z) {
            tag = this.context.getString(R.string.training_unlock_to_current_class);
        } else {
            tag = this.context.getString(R.string.training_lock_to_current_class);
        }
        return tag;
    }

    /**
     * Looks up each row's views once per inflated layout; the casts need the layout to use those
     * AppCompat, Material and Group widget types, or construction throws ClassCastException.
     */
    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView levelView;
        public final ImageView flagView;
        public final ImageView bannerView;
        public final CardView cardView;
        public final Group editGroup;
        public final ImageView lockIcon;
        public final View maskView;
        public final CheckBox lockCheckBox;
        public final TextView lockStatusView;
        public final TextView teacherLockView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = (AppCompatTextView) itemView.findViewById(R.id.tv_subcategory_title);
            this.levelView = (AppCompatTextView) itemView.findViewById(R.id.tv_subcategory_level);
            this.flagView = (AppCompatImageView) itemView.findViewById(R.id.tv_subcategory_flag);
            this.bannerView = (AppCompatImageView) itemView.findViewById(R.id.iv_subcategory_banner);
            this.cardView = (MaterialCardView) itemView.findViewById(R.id.card_subcategory);
            this.editGroup = (Group) itemView.findViewById(R.id.group_edit);
            this.lockIcon = (AppCompatImageView) itemView.findViewById(R.id.iv_lock);
            this.maskView = itemView.findViewById(R.id.view_mask);
            this.lockCheckBox = (AppCompatCheckBox) itemView.findViewById(R.id.cb_lock);
            this.lockStatusView = (AppCompatTextView) itemView.findViewById(R.id.tv_lock_status);
            this.teacherLockView = (AppCompatTextView) itemView.findViewById(R.id.tv_lock_for_teacher);
        }
    }
}
