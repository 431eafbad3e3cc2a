/*
 * Attaches the grid adapter to the game board after the board has been laid out, sizing each
 * square cell from the measured board width.
 */
package tech.velvivan.jalrivia.course.game.zenrinex.simple.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.base.getPxFromDp
import zenrinex.simple.ui.ZenrinexGridAdapter
import zenrinex.mode.ZenrinexLevel
import tech.velvivan.jalrivia.full.R

internal class BoardSetupRunnable(
        private val recyclerView: RecyclerView,
        private val fragment: ZenrinexGameFragment,
        private val level: ZenrinexLevel
) : Runnable {
    override fun run() {
        val context = fragment.requireContext()
        val rowSize = level.columns
        val cellPadding = level.textSize
        // The board width, less 20dp on each side and (columns − 1) gaps of textSize, is split
        // evenly. For example, with width 1000px, 20dp at 50px, 4 columns and textSize 8: (1000 −
        // 100 − 24) / 4 = 219px.
        val cellSize = (fragment.requireView().findViewById<View>(R.id.card_game_board).width - getPxFromDp(20f) * 2 - (level.columns - 1) * level.textSize) / level.columns
        val cellCallback: (Int) -> Unit = fragment.viewModel.onVolumeChanged
        recyclerView.adapter = ZenrinexGridAdapter(context, rowSize, cellPadding, cellSize, cellCallback)
    }
}
