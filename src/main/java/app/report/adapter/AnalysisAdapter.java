/*
 * Shows a list of strings in a RecyclerView, one row per entry; each row is inflated from the
 * analysis item layout, and binding sets its single TextView to the string at that position.
 */
package app.report.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class AnalysisAdapter extends RecyclerView.Adapter<AnalysisAdapter.AnalysisViewHolder> {

    public final Context context;
    /**
     * Held by reference, so later edits to the list show up only after the adapter is notified of
     * them; the row count is its current size.
     */
    public final List<String> analysisList;

    public AnalysisAdapter(Context context, List<String> analysisList) {
        this.context = context;
        this.analysisList = analysisList;
    }

    @NonNull
    @Override
    public AnalysisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attach set to false gives the row the parent's layout parameters
        // while RecyclerView adds the row itself.
        View itemView = LayoutInflater.from(context).inflate(R.layout.report_item_new_analysis, parent, false);
        return new AnalysisViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull AnalysisViewHolder holder, int position) {
        String content = analysisList.get(position);
        holder.textView.setText(content);
    }

    @Override
    public int getItemCount() {
        return analysisList.size();
    }

    public static final class AnalysisViewHolder extends RecyclerView.ViewHolder {
        public final TextView textView;

        public AnalysisViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_report_item_analysis);
        }
    }
}
