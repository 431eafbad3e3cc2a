/*
 * Shows PreTrainingModel entries as rows. Each row has a title, a level label with a flag icon
 * tinted in the level colour, and a banner loaded with Glide. The list and the click callback are
 * fixed at construction. A tap anywhere on a row goes through a PreClassClickListener, which
 * ignores repeats within one second and then calls onItemClick with that row's model.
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
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.training.data.model.PreTrainingModel;
import app.training.data.model.TrainingLevel;
import b1.m;
import b1.t.b.l;
import b1.t.c.j;
import tech.velvivan.jalrivia.full.R;

public final class PreClassAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final List<PreTrainingModel> items;
    /**
     * Required at construction. PreClassListLambda supplies a TrainingLaunchLambda here.
     */
    public final l<PreTrainingModel, m> onItemClick;

    public static final class PreClassViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView banner;
        public final ImageView flag;
        public final TextView level;

        /**
         * Each child view is looked up once per inflated row, so binding only assigns values.
         */
        public PreClassViewHolder(View view) {
            super(view);
            j.e(view, "itemView");
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_pre_training_title);
            j.d(appCompatTextView, "itemView.tv_pre_training_title");
            this.title = appCompatTextView;
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_pre_class_banner);
            j.d(appCompatImageView, "itemView.iv_pre_class_banner");
            this.banner = appCompatImageView;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.tv_pre_training_flag);
            j.d(appCompatImageView2, "itemView.tv_pre_training_flag");
            this.flag = appCompatImageView2;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_pre_training_level);
            j.d(appCompatTextView2, "itemView.tv_pre_training_level");
            this.level = appCompatTextView2;
        }
    }

    /**
     * The list is kept by reference. Later changes to it show only after the caller notifies the
     * adapter, and a size change without notification can make getItemCount and binding disagree.
     */
    public PreClassAdapter(Context context2, List<PreTrainingModel> list, l<? super PreTrainingModel, m> unaryCallback) {
        j.e(context2, "context");
        j.e(list, "data");
        j.e(unaryCallback, "onItemClickListener");
        this.context = context2;
        this.items = list;
        this.onItemClick = (l<PreTrainingModel, m>) unaryCallback;
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        j.e(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.training_item_pre_calss_training, viewGroup, false);
        j.d(inflate, "itemView");
        return new PreClassViewHolder(inflate);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder d0Var, int i) {
        RecyclerView.ViewHolder d0Var2 = d0Var;
        j.e(d0Var2, "holder");
        PreClassViewHolder preClassViewHolder = (PreClassViewHolder) d0Var2;
        PreTrainingModel preTrainingModel = (PreTrainingModel) this.items.get(i);
        preClassViewHolder.title.setText(preTrainingModel.name);
        // fromId can return null, and the branch below handles that case.
        TrainingLevel fromId = TrainingLevel.Companion.fromId(preTrainingModel.level);
        // An unknown level id clears the level text and flag tint.
        if (fromId != null) {
            preClassViewHolder.level.setText(fromId.label);
            // The level colour tints the flag image here, whereas CategoryAdapter tints the level
            // label's background.
            preClassViewHolder.flag.setImageTintList(ColorStateList.valueOf(x0.h.c.a.b(this.context, fromId.colorRes)));
        } else {
            preClassViewHolder.level.setText("");
            // Both views are reset because a recycled holder would otherwise keep the previous
            // row's level and tint.
            preClassViewHolder.flag.setImageTintList(null);
        }
        // Glide shows the placeholder while the banner loads and the error drawable if the load
        // fails.
        com.bumptech.glide.Glide.with(preClassViewHolder.banner).load(preTrainingModel.banner)
                .apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.base_ic_load_error)
                .placeholder(R.drawable.base_ic_load_placeholder)).into(preClassViewHolder.banner);
        View view = preClassViewHolder.itemView;
        j.d(view, "holder.itemView");
        // The whole row view takes the click. A new listener per bind restarts its debounce timer
        // after each rebind.
        view.setOnClickListener(new PreClassClickListener(1000L, preTrainingModel, this, preClassViewHolder));
    }
}
