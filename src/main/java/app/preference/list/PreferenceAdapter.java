/*
 * Shows a fixed list of preference entries, each row a title string and an icon taken from
 * resources, with taps handled by PreferenceClickListener. The list is read directly on every
 * count and bind rather than copied. Its size and order when the rows are bound decide what they
 * show.
 */
package app.preference.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import preference.domain.model.PreferenceEntry;

import tech.velvivan.jalrivia.full.R;

public final class PreferenceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final Context context;
    public final List<PreferenceEntry> preferences;
    public final LayoutInflater layoutInflater;

    public PreferenceAdapter(Context context, List<? extends PreferenceEntry> preferences) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(preferences, "preferences");

        this.context = context;
        // The cast only drops the wildcard; entries are read here, never added.
        this.preferences = (List<PreferenceEntry>) preferences;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot stays false because RecyclerView attaches the row; one layout serves every
        // position, so viewType is not consulted.
        View view = layoutInflater.inflate(R.layout.preference_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026ence_item, parent, false)");
        return new PreferenceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PreferenceViewHolder preferenceViewHolder = (PreferenceViewHolder) holder;
        Intrinsics.checkNotNullParameter(preferenceViewHolder, "holder");

        PreferenceEntry preference = preferences.get(position);

        // titleRes and iconRes are resource ids: the title is resolved to text through the
        // context, and the icon is set as an image resource.
        preferenceViewHolder.titleView.setText(context.getString(preference.titleRes));
        preferenceViewHolder.iconView.setImageResource(preference.iconRes);
        // A new listener on each bind ties the tap to the entry now at this position, not to one a
        // recycled row showed before.
        preferenceViewHolder.itemView.setOnClickListener(new PreferenceClickListener(
                this,
                preference
        ));
    }

    @Override
    public int getItemCount() {
        // The count is the list's current size, so an empty list shows no rows.
        return preferences.size();
    }

    public final static class PreferenceViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final ImageView iconView;

        /**
         * Fails at construction if the inflated layout lacks either id.
         */
        public PreferenceViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            AppCompatTextView titleText = (AppCompatTextView) view.findViewById(R.id.title_preference_item);
            Intrinsics.checkNotNullExpressionValue(titleText, "view.title_preference_item");
            this.titleView = titleText;
            AppCompatImageView image = (AppCompatImageView) view.findViewById(R.id.img_preference_item);
            Intrinsics.checkNotNullExpressionValue(image, "view.img_preference_item");
            this.iconView = image;
        }
    }


}
