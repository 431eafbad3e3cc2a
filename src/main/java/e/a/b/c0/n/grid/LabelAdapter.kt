/*
 * Shows a list of strings as small, wrapping tag chips in a RecyclerView laid out by a
 * FlexboxLayoutManager. Each row is a plain TextView built in code, and binding only swaps its
 * text.
 */
package e.a.b.c0.n.grid

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import com.google.android.flexbox.FlexboxLayoutManager
import tech.velvivan.jalrivia.full.R

class LabelAdapter(
    private val context: Context,
    private val labelArray: List<String>
) : RecyclerView.Adapter<LabelAdapter.LabelHolder>() {

    class LabelHolder(itemView: TextView) : RecyclerView.ViewHolder(itemView)

    override fun onBindViewHolder(holder: LabelHolder, position: Int) {
        (holder.itemView as TextView).text = labelArray[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelHolder {
        return LabelHolder(
            itemView = TextView(context, null, 0, R.style.base_Text_Content_Secondary).apply {
                // Flexbox params let the chip wrap to its text and keep its end and bottom gaps
                // from neighbouring chips.
                layoutParams = FlexboxLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    setMarginEnd(ViewUtils.dpToPx(6f))
                    bottomMargin = ViewUtils.dpToPx(10f)
                }
                setBackgroundResource(R.drawable.promote_round_corner_label_background)
                gravity = Gravity.CENTER
                // This setter reads the value in sp.
                textSize = 12f
            }
        )
    }

    override fun getItemCount() = labelArray.size
}
