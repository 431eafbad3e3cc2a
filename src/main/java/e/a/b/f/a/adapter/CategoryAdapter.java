/*
 * Binds FavouriteModel entries to card rows in a RecyclerView. Each row shows the name, a level
 * badge coloured by its TrainingLevel, a banner loaded with Glide, and a lock icon plus a mask for
 * locked entries. Each inflated row looks up its child views once in CategoryViewHolder. A tap on
 * a card goes through a CategoryClickListener, which drops rapid repeats and forwards the bound
 * model to onItemClickListener, a field set from outside that may stay null.
 */
package e.a.b.f.a.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import java.util.List;

import app.training.data.model.FavouriteModel;
import app.training.data.model.TrainingLevel;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import tech.velvivan.jalrivia.full.R;

public final class CategoryAdapter extends RecyclerView.Adapter {
    /**
     * Assigned by the caller after construction; while it is null, card taps reach no handler.
     */
    public kotlin.jvm.functions.Function1<? super FavouriteModel, kotlin.Unit> onItemClickListener;
    public final Context context;
    /**
     * The adapter keeps this list reference itself, not a copy. getItemCount and onBindViewHolder
     * both read it directly, so the caller must keep its size and contents consistent with what
     * the RecyclerView was last told.
     */
    public List<FavouriteModel> items;

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final TextView level;
        public final ImageView banner;
        public final CardView card;
        public final ImageView lock;
        public final View mask;

        /**
         * Each child view is looked up once per inflated row, so binding only sets values. The
         * casts require these ids in the row layout to hold these widget types.
         */
        public CategoryViewHolder(View view) {
            super(view);
            j.e(view, "itemView");
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_subcategory_title);
            j.d(appCompatTextView, "itemView.tv_subcategory_title");
            this.title = appCompatTextView;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_subcategory_level);
            j.d(appCompatTextView2, "itemView.tv_subcategory_level");
            this.level = appCompatTextView2;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_subcategory_banner);
            j.d(appCompatImageView, "itemView.iv_subcategory_banner");
            this.banner = appCompatImageView;
            MaterialCardView materialCardView = (MaterialCardView) view.findViewById(R.id.card_subcategory);
            j.d(materialCardView, "itemView.card_subcategory");
            this.card = materialCardView;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.iv_lock);
            j.d(appCompatImageView2, "itemView.iv_lock");
            this.lock = appCompatImageView2;
            View findViewById = view.findViewById(R.id.view_mask);
            j.d(findViewById, "itemView.view_mask");
            this.mask = findViewById;
        }
    }

    public CategoryAdapter(Context context2, List<FavouriteModel> list) {
        j.e(context2, "context");
        j.e(list, "data");
        this.context = context2;
        this.items = list;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.e(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // still passed so the root's layout params are resolved.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.training_item_category, viewGroup, false);
        j.d(inflate, "itemView");
        return new CategoryViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        RecyclerView.ViewHolder d0Var2 = d0Var;
        j.e(d0Var2, "holder");
        CategoryViewHolder categoryViewHolder = (CategoryViewHolder) d0Var2;
        FavouriteModel favouriteModel = (FavouriteModel) this.items.get(i);
        categoryViewHolder.title.setText(favouriteModel.name);
        View view = categoryViewHolder.level;
        TrainingLevel.Companion companion = TrainingLevel.Companion;
        TrainingLevel fromId = companion.fromId(favouriteModel.level);
        int i2 = 0;
        // The badge is hidden (8, GONE) when the level id maps to no TrainingLevel, and shown (0,
        // VISIBLE) otherwise.
        view.setVisibility(fromId != null ? 0 : 8);
        TrainingLevel fromId2 = companion.fromId(favouriteModel.level);
        // Label and tint are set only for a known level. For an unknown level, a recycled view
        // keeps its previous text, but the line above has already hidden it.
        if (fromId2 != null) {
            int i3 = fromId2.colorRes;
            categoryViewHolder.level.setText(fromId2.label);
            categoryViewHolder.level.setBackgroundTintList(ColorStateList.valueOf(x0.h.c.a.b(this.context, i3)));
        }
        // Glide shows the placeholder while the banner loads and the error drawable if the load
        // fails.
        com.bumptech.glide.Glide.with(categoryViewHolder.banner).load(favouriteModel.banner)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.base_ic_load_error)
                .placeholder(R.drawable.base_ic_load_placeholder)).into(categoryViewHolder.banner);
        // The lock icon and the mask move together: locked rows show both, and unlocked rows hide
        // both. The mask uses i2, which goes from 0 to 8 when the entry is unlocked.
        categoryViewHolder.lock.setVisibility(favouriteModel.locked ? 0 : 8);
        View view2 = categoryViewHolder.mask;
        if (!favouriteModel.locked) {
            i2 = 8;
        }
        view2.setVisibility(i2);
        // A new listener is attached at every bind, so its debounce timer starts from zero after
        // each rebind.
        categoryViewHolder.card.setOnClickListener(new CategoryClickListener(1000L, favouriteModel, this, categoryViewHolder));
    }
}
