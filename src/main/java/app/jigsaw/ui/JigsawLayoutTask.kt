/*
 * Wires the fragment's JigsawHelper once the lists are laid out, then serves as the touch listener
 * of every source cell. On each touch, ACTION_DOWN builds a floating copy in the drag container
 * and records it under helper.actionPosition and viewsByPosition. ACTION_MOVE shifts that copy by
 * raw pointer deltas kept in lastX and lastY. ACTION_UP or ACTION_CANCEL hands over to
 * JigsawHelper.checkDropTarget. run must wait for layout, because it reads the children's widths.
 */
package app.jigsaw.ui

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import app.base.ViewUtils
import app.jigsaw.model.DestCard
import app.jigsaw.model.ImagePiece
import tech.velvivan.jalrivia.course.dimension.jigsaw.ui.JigsawFragment
import tech.velvivan.jalrivia.full.R

/**
 * Runs once the board is laid out: hands the lists, pieces and cards to the fragment's JigsawHelper, and lets each
 * source cell's piece be dragged out as a copy scaled to the board's card size (let go, it lands or goes back).
 */
class JigsawLayoutTask(
    private val fragment: JigsawFragment,
    private val pieces: Array<ImagePiece>,
    private val dest: List<DestCard>
) : Runnable, View.OnTouchListener {
    private var lastX = 0f
    private var lastY = 0f

    override fun run() {
        // If the fragment's view is already gone when this runs, nothing is wired.
        val view = fragment.view ?: return
        val helper = fragment.jigsawHelper
        helper.original = view.findViewById(R.id.list_original)
        helper.destination = view.findViewById(R.id.list_destination)
        helper.dragContainer = view.findViewById(R.id.jigsaw_drag_container)
        helper.destCardList = dest
        helper.imagePieces = pieces
        // itemDSize is how much wider a board card is than a source cell. For example, a 300 px
        // card and a 260 px cell give 40. Both lists need at least one child here, or
        // getChildAt(0) returns null.
        helper.itemDSize = (helper.destination.getChildAt(0).width - helper.original.getChildAt(0).width).toFloat()
        helper.original.children.forEach { it.setOnTouchListener(this) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(cell: View, event: MotionEvent): Boolean {
        val helper = fragment.jigsawHelper
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // the source list must not take the drag over as a scroll (as DragTouchListener asks for its pieces)
                cell.parent.requestDisallowInterceptTouchEvent(true)
                val position = helper.original.getChildAdapterPosition(cell)
                helper.actionPosition = position
                // With a 260 px cell and itemDSize 40, scale is 300 / 260, about 1.15, so the copy
                // matches a card.
                val scale = (cell.width + helper.itemDSize) / cell.width
                val copy = AppCompatImageView(cell.context).apply {
                    setImageBitmap(pieces[position].bitmap)
                    scaleType = ImageView.ScaleType.FIT_XY
                    tag = position
                    elevation = ViewUtils.dpToPixels(8f)
                    scaleX = scale
                    scaleY = scale
                }
                // screenLocation receives the cell's on-screen x and y, which become the copy's
                // starting offset.
                cell.getLocationOnScreen(helper.screenLocation)
                copy.translationX = helper.screenLocation[0].toFloat()
                copy.translationY = helper.screenLocation[1].toFloat()
                helper.dragContainer.addView(copy, cell.width, cell.height)
                helper.viewsByPosition[position] = copy
                pieces[position].bitmapVisible = false
                // Clearing bitmapVisible as well as hiding the cell keeps the cell hidden when the
                // adapter rebinds it.
                cell.visibility = View.INVISIBLE
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_MOVE -> helper.viewsByPosition[helper.actionPosition]?.let {
                // Raw coordinates are screen-based, so the deltas stay correct even though the
                // copy moves and the cell does not.
                it.x += event.rawX - lastX
                it.y += event.rawY - lastY
                lastX = event.rawX
                lastY = event.rawY
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> JigsawHelper.checkDropTarget(helper)
        }
        // Returning true claims the whole gesture, so the move and up events reach this listener.
        return true
    }
}
