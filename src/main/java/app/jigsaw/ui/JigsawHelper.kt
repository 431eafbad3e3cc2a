/*
 * Coordinates jigsaw drag-and-drop between two RecyclerViews, where pieces from the original list
 * are dropped onto cells of the destination list. Two maps link each position to its dragged view
 * and back, actionPosition names the piece in hand, and screenLocation is a shared buffer for
 * screen coordinates. On release, checkDropTarget either launches the destination animation for an
 * empty matching card or sends the piece back through animateToOriginalPosition. Coroutines run on
 * MainScope, so view work stays on the main thread.
 */
package app.jigsaw.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import androidx.core.view.get
import androidx.recyclerview.widget.RecyclerView
import app.jigsaw.JigsawTips
import app.jigsaw.model.DestCard
import app.jigsaw.model.ImagePiece
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class JigsawHelper(
    private val context: Context,
    val onJigsawFinish: () -> Unit
) : CoroutineScope by MainScope() {

    /**
     * These lateinit views and lists must be assigned before any drag handling, because reading
     * one earlier throws.
     */
    lateinit var original: RecyclerView
    lateinit var destination: RecyclerView
    lateinit var dragContainer: FrameLayout

    lateinit var destCardList: List<DestCard>
    lateinit var imagePieces: Array<ImagePiece>

    /**
     * Every getLocationOnScreen call here reuses this buffer, so each x/y pair is copied out
     * before the next call overwrites it.
     */
    val screenLocation: IntArray = IntArray(2)

    /** The destination card's size less the source cell's: twice the offset of a scaled-up piece's left edge. */
    var itemDSize: Float = 0f

    /**
     * Indexes imagePieces and the original list's children, and is set from the pressed view's
     * tag.
     */
    var actionPosition: Int = 0

    private var lastActionPosition: Int = 0
    private var pendingCount = 0

    val viewsByPosition: MutableMap<Int, View> = HashMap()
    val positionsByView: MutableMap<View, Int> = HashMap()

    // 判断碎片是否落在目标区域内时允许的像素误差
    private var tolerance: Int = 0

    private var dragState: Int = 0

    val pieceHelper = JigsawTips(context)

    private var scale = 1f

    /**
     * Returns the view to the cell at actionPosition, not at the view's own tag. It moves to that
     * cell's screen coordinates over 200 ms and scales back to 1 over 200 ms. Then the piece
     * bitmap and the original cell are shown again and the dragged view is detached.
     */
    fun animateToOriginalPosition(view: View) {
        val position = actionPosition
        val piece = imagePieces[position]
        val beforePiece = original[position]
        beforePiece.getLocationOnScreen(screenLocation)
        val x = screenLocation[0].toFloat()
        val y = screenLocation[1].toFloat()
        launch {
            view.isClickable = false
            view.setOnTouchListener(null)
            view.animate().translationX(x).duration = 200
            view.animate().translationY(y).duration = 200
            delay(200)
            view.animate().scaleX(1f).duration = 200
            view.animate().scaleY(1f).duration = 200
            delay(200)
            piece.bitmapVisible = true
            beforePiece.visibility = View.VISIBLE
            (view.parent as ViewGroup?)?.removeView(view)
        }
    }

    companion object {

        /**
         * 松手时判断拖动的碎片是否落在某个空的目标格子上，否则让碎片回到原位。
         */
        fun checkDropTarget(helper: JigsawHelper) {
            val largeScale = helper.viewsByPosition[helper.actionPosition] ?: return

            largeScale.getLocationOnScreen(helper.screenLocation)
            val x = helper.screenLocation[0]
            val y = helper.screenLocation[1]
            val dest = helper.destination
            dest.getLocationOnScreen(helper.screenLocation)
            val minDestLeft = helper.screenLocation[0]
            val minDestTop = helper.screenLocation[1]
            val tolerance = helper.tolerance
            // The piece must lie inside the destination list, widened by tolerance on each side.
            // For example, with list left 100, width 500 and tolerance 10, x must exceed 90 and x
            // plus the piece width must stay below 610.
            if (!(x > minDestLeft - tolerance && x + largeScale.width < minDestLeft + dest.width + tolerance &&
                        y > minDestTop - tolerance && y + largeScale.height < minDestTop + dest.height + tolerance)
            ) {
                helper.animateToOriginalPosition(helper.viewsByPosition[helper.actionPosition]!!)
                return
            }

            // The piece location is read again because the buffer now holds the list's
            // coordinates, and the first child that passes the same bounds check is taken.
            val destinationCard = dest.children.find {
                largeScale.getLocationOnScreen(helper.screenLocation)
                val pieceLeft = helper.screenLocation[0]
                val pieceTop = helper.screenLocation[1]
                it.getLocationOnScreen(helper.screenLocation)
                val minCardLeft = helper.screenLocation[0]
                val minCardTop = helper.screenLocation[1]
                pieceLeft > minCardLeft - tolerance && pieceLeft + largeScale.width < minCardLeft + it.width + tolerance &&
                        pieceTop > minCardTop - tolerance && pieceTop + largeScale.height < minCardTop + it.height + tolerance
            } ?: run {
                helper.animateToOriginalPosition(largeScale)
                return
            }
            val destinationPosition = dest.getChildAdapterPosition(destinationCard)
            // A card that is already occupied rejects the drop.
            if (helper.destCardList[destinationPosition].hasOverlapBitmap) {
                helper.animateToOriginalPosition(helper.viewsByPosition[helper.actionPosition]!!)
                return
            }

            helper.launch(block = { JigsawDestinationAnimCoroutine(
                helper, largeScale, helper.destCardList[destinationPosition],
                destinationPosition, destinationCard
            ) })
        }
    }

}
