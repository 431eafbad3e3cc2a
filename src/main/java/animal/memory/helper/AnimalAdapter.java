/*
 * Displays a list of AnimalContentModel items as course_item_animal rows in a RecyclerView.
 * onCreateViewHolder inflates a row and wraps it in ViewHolder, which looks up the row's views
 * once. onBindViewHolder loads the item's animalUrl into the animal image with a circle crop.
 * Then, depending on animationEnabled, it either loads the symbol image or animates the row into
 * its revealed state. The context given to the constructor serves both the inflater and every
 * Glide request.
 */
package animal.memory.helper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.learning.model.AnimalContentModel;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class AnimalAdapter extends RecyclerView.Adapter {
    /**
     * Read on every bind, so changing it affects only rows bound after the change; rows already on
     * screen keep their state until they are rebound.
     */
    public boolean animationEnabled;
    public final Context context;
    /**
     * Stored as passed in without a copy, so getItemCount and binding see later changes to the
     * caller's list; adapter positions index straight into it.
     */
    public final List<AnimalContentModel> items;
    public final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        b1.t.c.j.e(holder, "holder");
        AnimalContentModel item = items.get(position);
        com.bumptech.glide.RequestBuilder<android.graphics.drawable.Drawable> request = com.bumptech.glide.Glide.with(context).load(item.animalUrl).transform(new com.bumptech.glide.load.resource.bitmap.CircleCrop());
        // ALL tells Glide to cache both the downloaded data and the transformed result on disk, so
        // rebinding a row does not refetch the image.
        com.bumptech.glide.load.engine.DiskCacheStrategy strategy = com.bumptech.glide.load.engine.DiskCacheStrategy.ALL;
        request.diskCacheStrategy(strategy).into(holder.animalImage);
        // Animated branch: the animal image moves to y = 6dp within its parent, and the background
        // and symbol fade to transparent. destView is made VISIBLE before its fade to 1, because
        // the fade would not show on a view that is not visible.
        if (animationEnabled) {
            holder.animalImage.animate().y(ViewUtils.dpToPx(6.0F));
            holder.backgroundView.animate().alpha(0.0F);
            ImageView symbol = holder.symbolImage;
            // symbolImage may be null because the ViewHolder stores the iv_symbol lookup
            // unchecked, so both the view and its animator are tested before use.
            if (symbol != null) {
                ViewPropertyAnimator animator = symbol.animate();
                if (animator != null) {
                    animator.alpha(0.0F);
                }
            }
            holder.destView.setVisibility(View.VISIBLE);
            holder.destView.animate().alpha(1.0F);
        } else {
            // item1 is the same element as item; this branch only fills the symbol image and
            // leaves visibility and alpha as they are.
            AnimalContentModel item1 = items.get(position);
            ImageView symbol = holder.symbolImage;
            if (symbol != null) {
                com.bumptech.glide.Glide.with(context).load(item1.symbolUrl).diskCacheStrategy(strategy).into(symbol);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b1.t.c.j.e(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches rows itself; passing parent
        // still gives the row the right layout params.
        View view = inflater.inflate(R.layout.course_item_animal, parent, false);
        b1.t.c.j.d(view, "layoutInflater.inflate(R\u2026em_animal, parent, false)");
        return new ViewHolder(view);
    }

    public AnimalAdapter(Context context, List<AnimalContentModel> items) {
        super();
        b1.t.c.j.e(context, "context");
        b1.t.c.j.e(items, "data");
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so an id follows the slot rather than the item when items are
        // inserted, removed or moved.
        return position;
    }

    /**
     * Caches the four view lookups per row; only symbolImage is stored without a check, so it is
     * the one field that may be null.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView animalImage;
        public final ImageView symbolImage;
        public final View backgroundView;
        public final View destView;

        public ViewHolder(View itemView) {
            super(itemView);
            b1.t.c.j.e(itemView, "itemView");
            AppCompatImageView animalView = (AppCompatImageView) itemView.findViewById(R.id.iv_animal);
            b1.t.c.j.d(animalView, "itemView.iv_animal");
            animalImage = animalView;
            symbolImage = (AppCompatImageView) itemView.findViewById(R.id.iv_symbol);
            View background = itemView.findViewById(R.id.view_background);
            b1.t.c.j.d(background, "itemView.view_background");
            backgroundView = background;
            View dest = itemView.findViewById(R.id.view_dest);
            b1.t.c.j.d(dest, "itemView.view_dest");
            destView = dest;
        }
    }
}
