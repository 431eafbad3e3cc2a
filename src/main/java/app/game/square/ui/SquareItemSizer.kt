package app.game.square.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView

// Makes the item as tall as it is wide.
class SquareItemSizer(private val itemView: View) : Runnable {
    /**
     * Must run after layout; before that the width is 0 and the item collapses.
     */
    override fun run() {
        val params = itemView.layoutParams as RecyclerView.LayoutParams
        params.width = itemView.width
        params.height = itemView.width
        itemView.layoutParams = params
    }
}
