/*
 * Supplies count plain square views of size pixels. The views carry no data, so binding does
 * nothing.
 */
package app.jigsaw.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The board: count empty cards of size px, which the pieces are dropped on. */
class DestCardAdapter(private val context: Context, private val count: Int, private val size: Int) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(View(context).apply {
            layoutParams = RecyclerView.LayoutParams(size, size)
            // An ARGB colour, white with a low alpha, so the background shows through each card.
            setBackgroundColor(0x33FFFFFF)
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    /**
     * The id is the position itself, so each card keeps the same id.
     */
    override fun getItemId(position: Int) = position.toLong()

    override fun getItemCount() = count
}
