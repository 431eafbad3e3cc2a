/*
 * Turns the nested entries of an InnerCourseModel into single-line, focusable white text rows. A
 * row is enabled only when its entry is completed or highlighted. selectedIndex starts from the
 * model's currentIndex and is exposed alongside onItemClickListener. Each bind attaches a listener
 * that is built with this adapter and the row's position.
 */
package e.a.b.c0.n.grid

import android.animation.AnimatorInflater
import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import app.course.model.InnerCourseModel
import tech.velvivan.jalrivia.full.R

class PromoteCourseAdapter(
    private val context: Context,
    private val data: InnerCourseModel,
    @JvmField val onItemClickListener: (index: Int) -> Unit
) : RecyclerView.Adapter<PromoteCourseAdapter.ItemHolder>() {

    private val textSize = 18f
    private val horizontalPadding = ViewUtils.dpToPx(50f)
    private val itemHeight = ViewUtils.dpToPx(60f)
    /**
     * Holds an index into data.nestedInfoList. It is copied once at construction and is not
     * refreshed from the model later.
     */
    @JvmField var selectedIndex = data.currentIndex

    class ItemHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount() = data.nestedInfoList.size

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        val model = data.nestedInfoList[position]

        val itemView = holder.itemView as TextView
        itemView.text = model.getTitle()
        // A row is enabled if either flag is true. For example, an entry that is not completed but
        // is highlighted is still enabled and drawn at full alpha.
        itemView.isEnabled = model.isCompleted || model.highlighted
        itemView.alpha = if (itemView.isEnabled) 1f else 0.5f
        // Bold is faked on the paint so it works with any typeface. It is reset on every bind
        // because holders are reused.
        itemView.paint.isFakeBoldText = itemView.isEnabled

        // ViewUtils.enabled decides whether rows react to focus changes or to clicks. The listener
        // is replaced on every bind so it carries the current position.
        if (ViewUtils.enabled) {
            holder.itemView.onFocusChangeListener = LabelFocusListener(this, position)
        } else {
            holder.itemView.setOnClickListener(TabClickListener(1000, this, position))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ItemHolder(
        itemView = TextView(context).apply {
            // Only the left padding is set, which indents the text and leaves the other sides
            // flush.
            setPadding(horizontalPadding, 0, 0, 0)
            maxLines = 1
            // The value is opaque white in ARGB.
            setTextColor(0xFFFFFFFF.toInt())
            textSize = this@PromoteCourseAdapter.textSize
            includeFontPadding = false
            gravity = Gravity.CENTER_VERTICAL
            ellipsize = TextUtils.TruncateAt.END
            typeface = ResourcesCompat.getFont(
                context,
                R.font.source_han_sans_cn_normal
            )
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight
            )
            // The row must be focusable for the focus listener and the state-list animator to
            // receive focus state changes.
            isFocusable = true
            stateListAnimator = AnimatorInflater.loadStateListAnimator(
                context,
                R.animator.base_normal_focus_animator
            )
        }
    )


}
