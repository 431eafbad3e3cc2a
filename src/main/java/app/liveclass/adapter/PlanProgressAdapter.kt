/*
 * Binds a list of teaching plan items into RecyclerView rows, each showing the item's name and a
 * status icon whose image, size and bottom margin depend on the item's state. Rows get side
 * margins when the list is longer than collapseThreshold. Each row's enabled state follows whether
 * the item is finished or ongoing. currentPosition marks one row with a solid dot unless that item
 * is ongoing, and row clicks are wired only when clickable is true.
 */
package app.liveclass.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import app.teaching.model.TeachingPlanModel.TeachingPlanItem
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.liveclass.ui.widgets.ProgressDrawable

class PlanProgressAdapter(
  val context: Context,
  val items: List<TeachingPlanItem>,
  val clickable: Boolean = true,
  @JvmField var currentPosition: Int = -1,
  val collapseThreshold: Int = 8,
  @JvmField val clickListener: (Int, TeachingPlanItem) -> Unit
) :
  RecyclerView.Adapter<PlanProgressAdapter.PlanViewHolder>() {

  /**
   * Used only in onCreateViewHolder, so a new value affects only rows created afterwards.
   */
  var itemMargin = ViewUtils.dp(16f)
  val inflater = LayoutInflater.from(context)

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
    val itemView = inflater.inflate(R.layout.liveclass_layout_item_plan_progress, parent, false)
    // Checked when a holder is created, not when it is bound: with the default threshold of 8, a
    // list of 9 items gives each new row 16dp start and end margins, while 8 items keep the
    // inflated margins.
    if (itemCount > collapseThreshold) {
      val lp = itemView.layoutParams as RecyclerView.LayoutParams
      lp.marginStart = itemMargin
      lp.marginEnd = itemMargin
      itemView.layoutParams = lp
    }
    return PlanViewHolder(itemView)
  }

  override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {
    val item = items[position]
    holder.nameText.text = item.name
    // The starter row is never enabled; any other row is enabled only once it is finished or while
    // it is ongoing.
    holder.itemView.isEnabled = !item.isStarter && (item.finished || item.isOnGoing)
    // Ongoing is checked first, so an ongoing item at currentPosition still gets the 32dp progress
    // icon and not the solid dot.
    if (item.isOnGoing) {
      val lp = holder.statusIcon.layoutParams as ConstraintLayout.LayoutParams
      lp.width = ViewUtils.dp(32f)
      lp.height = ViewUtils.dp(32f)
      // Restores the bottom margin read from the inflated layout, since a recycled holder may
      // still carry the 2dp or 16dp margin set by another branch.
      lp.bottomMargin = holder.defaultIconBottomMargin
      holder.statusIcon.layoutParams = lp
      holder.nameText.isEnabled = true
      holder.statusIcon.isEnabled = true
      holder.statusIcon.setImageDrawable(ProgressDrawable(context))
    } else if (position == currentPosition) {
      val lp = holder.statusIcon.layoutParams as ConstraintLayout.LayoutParams
      lp.width = ViewUtils.dp(20f)
      lp.height = ViewUtils.dp(20f)
      lp.bottomMargin = ViewUtils.dp(2f)
      holder.statusIcon.layoutParams = lp
      holder.nameText.isEnabled = item.finished
      holder.statusIcon.isEnabled = item.finished
      holder.statusIcon.setImageResource(R.drawable.liveclass_ic_solid_dot)
    } else if (item.isStarter) {
      holder.statusIcon.setImageResource(R.drawable.liveclass_ic_start_point)
      val lp = holder.statusIcon.layoutParams as ConstraintLayout.LayoutParams
      lp.width = ViewGroup.LayoutParams.WRAP_CONTENT
      lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
      lp.bottomMargin = ViewUtils.dp(16f)
      holder.statusIcon.layoutParams = lp
    } else {
      val lp = holder.statusIcon.layoutParams as ConstraintLayout.LayoutParams
      lp.width = ViewUtils.dp(20f)
      lp.height = ViewUtils.dp(20f)
      lp.bottomMargin = ViewUtils.dp(2f)
      holder.statusIcon.layoutParams = lp
      holder.nameText.isEnabled = item.finished
      holder.statusIcon.isEnabled = item.finished
      holder.statusIcon.setImageResource(R.drawable.liveclass_ic_dot)
    }
    if (clickable) {
      // A new listener is set on every bind, replacing the one left from the row's previous
      // position.
      holder.itemView.setOnClickListener(StudentClickListener(item, this, holder, position))
    }
  }

  override fun getItemCount(): Int = items.size

  class PlanViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val nameText: TextView = itemView.findViewById<AppCompatTextView>(R.id.tv_item_name)
    val statusIcon: ImageView = itemView.findViewById<AppCompatImageView>(R.id.iv_item_status)
    /**
     * Read once at construction, before any bind changes the icon's layout params, so it holds the
     * layout's own value.
     */
    val defaultIconBottomMargin: Int = (statusIcon.layoutParams as ConstraintLayout.LayoutParams).bottomMargin
  }
}
