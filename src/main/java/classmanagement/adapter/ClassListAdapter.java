/*
 * Shows ClassModel rows in a RecyclerView, each with its grade name, class name and student count.
 * A row layout is inflated once per view holder. Every bind refills the row by looking up its text
 * views by id, and the row colour alternates by position.
 */
package classmanagement.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.classmanagement.model.ClassModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import tech.velvivan.jalrivia.full.R;

public final class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.ClassViewHolder> {
  public final Context context;
  /**
   * The list is read on every count and every bind, so its size and contents must match what the
   * RecyclerView was last told.
   */
  @NotNull
  public List<ClassModel> items;

  @Override
  public void onBindViewHolder(@NotNull ClassViewHolder holder, int position) {
    ClassModel item = items.get(position);
    TextView textView = holder.itemView.findViewById(R.id.tv_grade_item_class);
    textView.setText(item.gradeName);
    textView = holder.itemView.findViewById(R.id.tv_class_item_class);
    textView.setText(item.className);
    textView = holder.itemView.findViewById(R.id.tv_count_item_class);
    // The count is an int, so it is turned into text first; passing the int straight to setText
    // would make Android read it as a string resource id.
    textView.setText(String.valueOf(item.studentsCount));
    // Position 0 is white, position 1 gets the dark item colour and position 2 is white again. The
    // colour is set on every bind because a recycled row keeps its old background.
    View itemView = holder.itemView;
    // alternate row backgrounds
    itemView.setBackgroundColor(position % 2 == 0
        ? Color.WHITE
        : ContextCompat.getColor(this.context, R.color.classmanagement_color_item_dark));
  }

  @Override
  @NotNull
  public ClassListAdapter.ClassViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classmanagement_item_list_class, parent, false);
    return new ClassViewHolder(view);
  }

  public ClassListAdapter(@NotNull Context context, @NotNull List<ClassModel> items) {
    super();
    this.context = context;
    this.items = items;
  }

  @Override
  public int getItemCount() {
    return this.items.size();
  }

  public static final class ClassViewHolder extends RecyclerView.ViewHolder {

    public ClassViewHolder(@NotNull View itemView) {
      super(itemView);
    }
  }
}
