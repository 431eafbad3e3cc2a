/*
 * Shows a list of strings as radio buttons followed by one extra "+" item. Each bound view gets a
 * RadioOptionClickListener with a code (0 for the add item, 1 for list items), its position, the
 * button and this adapter. checkedPosition decides which list row appears checked.
 */
package tech.velvivan.jalrivia.task.edit.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import tech.velvivan.jalrivia.full.R
import unnamed.RadioOptionClickListener

class TaskEntryAdapter(
    context: Context,
    var list: List<String>,
    val onItemChecked: (String) -> Unit,
    val onClickAdd: () -> Unit
) : RecyclerView.Adapter<TaskEntryAdapter.TaskEntryViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Starts at -1, which matches no row, so nothing is checked until it is set.
     */
    var checkedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskEntryViewHolder {
        return TaskEntryViewHolder(inflater.inflate(R.layout.task_entry_item, parent, false))
    }

    override fun onBindViewHolder(holder: TaskEntryViewHolder, position: Int) {
        // The cast needs task_entry_item to inflate to a RadioButton root.
        with(holder.itemView as RadioButton) {
            // The extra last position is the "+" button for adding a new entry
            if (position == list.size) {
                isChecked = false
                setOnClickListener(RadioOptionClickListener(0, position, this, this@TaskEntryAdapter))
                text = "+"
            } else {
                text = list[position]
                // Set on every bind because recycled views keep their old checked state.
                isChecked = checkedPosition == position
                setOnClickListener(RadioOptionClickListener(1, position, this, this@TaskEntryAdapter))
            }
        }
    }

    /**
     * One more than the list for the add item, so an empty list still shows the "+" button.
     */
    override fun getItemCount(): Int = list.size + 1

    class TaskEntryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
