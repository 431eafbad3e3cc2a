/*
 * Adapter that turns an array of FocusMenu entries into menu buttons in a RecyclerView and tracks
 * which entry is selected. Selection can be driven in two ways, chosen at bind time by
 * ViewUtils.getEnabled(). In focus mode, a MenuItemFocusListener restyles each row as focus moves.
 * In the other mode, a MenuItemClickListener changes selectedIndex and rebinds every row, and rows
 * take their style from selectedIndex at bind time. In both modes, listener.g receives the menu
 * entry and its position whenever the selection changes.
 */
package app.evaluation.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;

import b1.m;
import b1.t.b.p;
import b1.t.c.j;

import tech.velvivan.jalrivia.full.R;

public final class FocusMenuAdapter
        extends RecyclerView.Adapter<FocusMenuAdapter.MenuViewHolder> {
    /**
     * Position of the selected row; both item listeners write it, and MenuClickListener sets it to
     * -1 so that no row matches.
     */
    public int selectedIndex;
    public final Context context;
    public final FocusMenu[] items;
    /**
     * Called by both item listeners with (entry, position) only when the selection actually
     * changes.
     */
    public final p<FocusMenu, Integer, m> listener;

    @Override
    public FocusMenuAdapter.MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        j.e((Object)parent, "parent");

        View itemView = LayoutInflater.from(context).inflate(R.layout.layout_focus_menu_button, parent, false);
        j.d(itemView, "itemView");
        return new MenuViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        return items.length;
    }


    @Override
    public void onBindViewHolder(FocusMenuAdapter.MenuViewHolder holder, int position) {
        j.e((Object)holder, "holder");
        final FocusMenu item = items[position];
        holder.labelView.setText((CharSequence) context.getString(item.titleRes));
        holder.iconView.setImageResource(item.iconRes);


            // Focus mode leaves styling to the focus listener, so nothing is styled here.
            if (ViewUtils.getEnabled()) {

                holder.itemView.setOnFocusChangeListener(new MenuItemFocusListener(item, FocusMenuAdapter.this, holder, position));
            } else {
                boolean selected = position == selectedIndex;
                View view = holder.itemView;
                j.d(view, "holder.itemView");
                // Only the row whose position equals selectedIndex is fully opaque and fake-bold;
                // every other row is dimmed to 0.79 alpha.
                view.setAlpha(selected ? 1.0f : 0.79F);
                TextPaint paint = holder.labelView.getPaint();
                j.d(paint, "holder.tvText.paint");
                paint.setFakeBoldText(selected);
                // The listener captures this position; its call to notifyDataSetChanged re-runs
                // this branch for every row, which moves the highlight.
                holder.itemView.setOnClickListener(new MenuItemClickListener(item, FocusMenuAdapter.this, holder, position));
            }
        }


    public FocusMenuAdapter(Context context, FocusMenu[] items, p<? super FocusMenu, ? super Integer, m> listener) {
        j.e(context, "context");
        j.e(items, "data");
        j.e(listener, "listener");
        this.context = context;
        this.items = items;
        // The cast narrows the wildcard type; the listener is only ever called with a FocusMenu
        // and an Integer position.
        this.listener = (p<FocusMenu, Integer, m>) listener;
    }

    public static final class MenuViewHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView labelView;

        public MenuViewHolder(View view) {
            super(view);
            j.e(view, "itemView");
            TextView tvText = (AppCompatTextView) view.findViewById(R.id.tv_menu_text);
            j.d(tvText, "itemView.tv_menu_text");
            this.labelView = tvText;
            ImageView ivIcon = (AppCompatImageView) view.findViewById(R.id.iv_menu_icon);
            j.d(ivIcon, "itemView.iv_menu_icon");
            this.iconView = ivIcon;
        }
    }
}
