/*
 * Shows each piece's bitmap stretched to a 104 dp square. Visibility is read from the piece's
 * bitmapVisible flag on each bind, so the flag, not the view, keeps a dragged or placed piece
 * hidden across rebinds.
 */
package app.jigsaw.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.base.dp
import app.jigsaw.model.ImagePiece

/** The source grid: each piece in a 104 dp cell, hidden while it is dragged or lies on the board. */
class OriginalPiecesAdapter(private val context: Context, val pieces: Array<ImagePiece>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(AppCompatImageView(context).apply {
            layoutParams = RecyclerView.LayoutParams(104F.dp, 104F.dp)
            scaleType = ImageView.ScaleType.FIT_XY
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as ImageView).setImageBitmap(pieces[position].bitmap)
        holder.itemView.visibility = if (pieces[position].bitmapVisible) View.VISIBLE else View.INVISIBLE
    }

    /**
     * The id comes from the piece's own index, not the cell position, so a piece keeps its id even
     * if the array order differs from the cutting order.
     */
    override fun getItemId(position: Int) = pieces[position].index.toLong()

    override fun getItemCount() = pieces.size
}
