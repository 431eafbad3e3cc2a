/*
 * Binds a list of dimension models to rows that each hold a CommentView, showing the model's label
 * in one text view and its rank in another. Both text views are looked up through CommentView's
 * cached lookup on every bind instead of being stored in the holder.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.report.model.DimensionModel;
import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.report.ui.widget.CommentView;

public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {

    public final Context context;
    /**
     * Row count and content come straight from this list as passed in, so changes to it need a
     * notify call to appear.
     */
    public final List<DimensionModel> data;

    public CommentAdapter(
        Context context,
        List<DimensionModel> data
    ) {
        this.context = context;
        this.data = data;
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.report_item_dimension_comment, parent, false);
        return new CommentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        DimensionModel dimensionScore = data.get(position);
        CommentView commentView = holder.commentView;
        String label = dimensionScore.label;
        String rank = dimensionScore.rank;
        // The view with this id must be an AppCompatTextView, or the cast throws at bind time.
        TextView dimensionView = (AppCompatTextView) commentView.findCachedView(R.id.tv_dimension);
        dimensionView.setText(label);
        TextView commentTextView = (AppCompatTextView) commentView.findCachedView(R.id.tv_comment);
        // A missing comment is shown as empty text
        commentTextView.setText(rank == null ? "" : rank);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {

        public final CommentView commentView;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            // The CommentView is found by id inside the inflated item layout, once per holder.
            commentView = itemView.findViewById(R.id.dimension_comment);
        }
    }
}
