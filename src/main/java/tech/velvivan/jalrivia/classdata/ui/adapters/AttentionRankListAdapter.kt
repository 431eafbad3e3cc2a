/*
 * Binds the students in rank order, with name and attention per row and "-" where attention is
 * null. Each bind sorts data afresh, so a new list or a flipped flag shows on the next bind, and
 * the row count is always the size of data.
 */
package tech.velvivan.jalrivia.classdata.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.velvivan.jalrivia.classdata.ui.model.StudentAttentionItem
import tech.velvivan.jalrivia.full.R

/** The class's attention rank: the students by attention, largest first unless [isClassAttentionRankSortLargeToSmall] is off. */
class AttentionRankListAdapter(private val context: Context) : RecyclerView.Adapter<AttentionRankListAdapter.ViewHolder>() {
  var data: List<StudentAttentionItem> = listOf()
  var isClassAttentionRankSortLargeToSmall = true

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.text_name)
    val attention: TextView = view.findViewById(R.id.text_attention)
  }

  /**
   * A null attention counts as -1. Example: attentions 80, null, 60 sort to null, 60, 80. With the
   * flag on, that reverses to 80, 60, null, so stale students fall to the bottom; with it off,
   * they come first.
   */
  private val sorted: List<StudentAttentionItem>
    get() = data.sortedBy { it.attention ?: -1 }.let { if (isClassAttentionRankSortLargeToSmall) it.reversed() else it }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ViewHolder(LayoutInflater.from(context).inflate(R.layout.classdata_liveclass_item_attention_rank, parent, false))

  override fun getItemCount() = data.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val student = sorted[position]
    holder.name.text = student.userName
    holder.attention.text = student.attention?.toString() ?: "-"
  }
}
