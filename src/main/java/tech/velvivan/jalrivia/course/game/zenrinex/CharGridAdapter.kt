/*
 * Builds each cell as a plain TextView in code, with no layout file, so one view type serves every
 * position; the adapter keeps no answer state and leaves checking and disabling cells to the
 * caller's onClick.
 */
package tech.velvivan.jalrivia.course.game.zenrinex

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils

/** A Schulte grid of [cells] (the poem's characters, the words' letters): square texts of [sizeDp]; a tap hands the cell on. */
class CharGridAdapter(private val cells: List<String>, sizeDp: Float, private val onClick: (TextView) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Converted from dp once at construction, so every cell shares one pixel side.
     */
    private val size = ViewUtils.dpToPx(sizeDp)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply {
        layoutParams = ViewGroup.MarginLayoutParams(size, size).apply { setMargins(4, 4, 4, 4) }
        gravity = Gravity.CENTER
        textSize = 24f
        setTextColor(Color.BLACK)
        setBackgroundColor(Color.WHITE)
    }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cell = holder.itemView as TextView
        cell.text = cells[position]
        // Set anew on each bind, so a recycled view hands on its current text.
        cell.setOnClickListener { onClick(cell) }
    }

    override fun getItemCount() = cells.size
}
