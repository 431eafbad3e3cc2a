/*
 * Shows a ranked list of students in RecyclerView rows, with each student's rank, name and focus
 * value. A student whose focusValue is null is shown disabled, with only the centred name. Others
 * show a two-digit rank and a focus value coloured against the high and mid thresholds from
 * ViewUtils. Each bind rebuilds the name's horizontal constraints with a ConstraintSet, so
 * recycled rows switch between the two layouts; replacing items does not notify the adapter by
 * itself.
 */
package app.liveclass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import app.teaching.model.LiveStudentData
import tech.velvivan.jalrivia.full.R

class RankAdapter(context: Context) : RecyclerView.Adapter<RankAdapter.RankViewHolder>() {

  var items: List<LiveStudentData> = emptyList()
  var enabled = true

  val inflater = LayoutInflater.from(context)

  /**
   * Colours are resolved once here and reused for every bind.
   */
  val redColor = ContextCompat.getColor(context, R.color.liveclass_pie_chart_red)
  val yellowColor = ContextCompat.getColor(context, R.color.liveclass_pie_chart_yellow)
  val blueColor = ContextCompat.getColor(context, R.color.liveclass_pie_chart_blue)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RankViewHolder {
    val itemView = inflater.inflate(R.layout.liveclass_layout_attention_rank_item, parent, false)
    return RankViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: RankViewHolder, position: Int) {
    val item = items[position]

    holder.nameText.text = item.name

    val isEnabled = item.focusValue != null
    holder.itemView.isEnabled = isEnabled
    holder.nameText.isEnabled = isEnabled

    holder.focusValueText.visibility = if (isEnabled) View.VISIBLE else View.GONE
    holder.rankText.visibility = if (isEnabled) View.VISIBLE else View.GONE

    val set = ConstraintSet()

    if (isEnabled) {
      // The rank comes from the position and not from the data, so position 0 shows 01 and
      // position 11 shows 12; the list order is the ranking shown.
      holder.rankText.text = String.format("%02d", position + 1)
      holder.focusValueText.text = item.focusValue.toString()
      // Comparisons are strict: a value equal to the high threshold falls through to the mid check
      // and shows yellow only if it exceeds the mid threshold, otherwise blue.
      val textColor = when {
        (item.focusValue ?: 0) > ViewUtils.getHighFocusThreshold() -> redColor
        (item.focusValue ?: 0) > ViewUtils.getMidFocusThreshold() -> yellowColor
        else -> blueColor
      }
      holder.focusValueText.setTextColor(textColor)

      // Cloning the current layout keeps the row's other constraints, so only the name's anchors
      // change.
      set.clone(holder.itemView as ConstraintLayout)
      // unset the name view's existing layout attributes before re-anchoring it
      if (set.c_3.containsKey(R.id.tv_student_name)) {
        val layout = set.c_3[R.id.tv_student_name]!!.d
        layout.s = -1
        layout.t = -1
        layout.H = -1
        layout.N = -1
      }
      set.connect(
        R.id.tv_student_name,
        ConstraintSet.START,
        ConstraintSet.PARENT_ID,
        ConstraintSet.START,
        ViewUtils.dp(30f)
      )
    } else {
      set.clone(holder.itemView as ConstraintLayout)
      // Tying both the start and the end to the parent with no margin centres the name
      // horizontally in the row.
      set.connect(
        R.id.tv_student_name,
        ConstraintSet.END,
        ConstraintSet.PARENT_ID,
        ConstraintSet.END,
        0
      )
      set.connect(
        R.id.tv_student_name,
        ConstraintSet.START,
        ConstraintSet.PARENT_ID,
        ConstraintSet.START,
        0
      )
    }

    set.applyTo(holder.itemView as ConstraintLayout)
  }

  override fun getItemCount(): Int = items.size

  class RankViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val rankText: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_rank)
    val nameText: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_student_name)
    val focusValueText: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_focus_value)
  }
}
