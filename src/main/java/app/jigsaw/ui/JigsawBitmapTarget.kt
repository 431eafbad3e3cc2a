/*
 * Once Glide delivers the full-size image, cuts it into a row-by-column grid of pieces and builds
 * the jigsaw screen around them. Each piece is drawn into a bitmap taken from the view model's
 * pool and tagged with its row-major index. The pieces feed the original-pieces grid, while an
 * equal number of empty destination cards fill a second grid. A layout task queued on that grid
 * places the pieces. The method also installs the jigsaw helper and the answer observer, and
 * records the start time. It calls requireView, so it throws if the fragment has no view yet.
 */
package app.jigsaw.ui

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.dp
import app.common.widget.SpacingItemDecoration
import app.jigsaw.model.DestCard
import app.jigsaw.model.ImagePiece
import app.learning.model.JigsawContentModel
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.card.MaterialCardView
import tech.velvivan.jalrivia.course.dimension.jigsaw.ui.JigsawFragment
import tech.velvivan.jalrivia.full.R

class JigsawBitmapTarget(private val fragment: JigsawFragment, private val config: JigsawContentModel) :
    CustomTarget<Bitmap>(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) {
    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val row = config.row
        val column = config.column
        fragment.viewModel.disableRewardStars.value = true

        val viewModel = fragment.viewModel

        val src = Rect()
        val dest = Rect()
        val canvas = Canvas()

        // Integer division drops leftover pixels: a 1000x900 image with 3 columns and 4 rows gives
        // 333x225 pieces, so the rightmost pixel column is never copied.
        val w = resource.width / column
        val h = resource.height / row

        val pieces = mutableListOf<ImagePiece>()
        for (y in 0 until row) {
            for (x in 0 until column) {
                val left = x * w
                val top = y * h
                // The one canvas and the src and dest rects are reused for every piece; only the
                // target bitmap changes.
                val piece = viewModel.bitmapPool.get(w, h, resource.config)
                canvas.setBitmap(piece)
                src.set(left, top, left + w, top + h)
                dest.set(0, 0, w, h)
                canvas.drawBitmap(resource, src, dest, null)
                // Row-major index, e.g. x=2, y=1 with 3 columns gives 5; the finish check compares
                // card positions against this value.
                pieces += ImagePiece(y * column + x, piece)
            }
        }
        // Detaches the canvas from the last piece bitmap.
        canvas.setBitmap(null)

        val piecesArray = pieces.toTypedArray()
        fragment.jigsawOriginalAdapter = OriginalPiecesAdapter(fragment.requireContext(), piecesArray)
        fragment.jigsawOriginalAdapter.setHasStableIds(true)

        fragment.requireView().findViewById<RecyclerView>(R.id.list_original).let { listOriginal ->
            val lp = listOriginal.layoutParams as ConstraintLayout.LayoutParams
            // Each cell of the original grid gets 104 dp in both directions.
            lp.width = 104F.dp * column
            lp.height = 104F.dp * row
            listOriginal.layoutParams = lp
            listOriginal.adapter = fragment.jigsawOriginalAdapter
            listOriginal.layoutManager = GridLayoutManager(fragment.requireContext(), column)
            listOriginal.animate().alpha(1F)
        }

        fragment.requireView().findViewById<MaterialCardView>(R.id.card_destination).let { card ->
            card.visibility = View.VISIBLE
            card.animate().alpha(1F)
        }

        fragment.requireView().findViewById<RecyclerView>(R.id.list_destination).animate().alpha(1F)
        // The uncut bitmap is shown in the destination image view.
        fragment.requireView().findViewById<AppCompatImageView>(R.id.iv_jigsaw_dest).setImageBitmap(resource)

        fragment.requireView().findViewById<RecyclerView>(R.id.list_destination).let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(fragment.requireContext(), column)
            recyclerView.addItemDecoration(SpacingItemDecoration(1F.dp))
            val destCardList = mutableListOf<DestCard>()
            repeat(row * column) {
                destCardList += DestCard()
            }
            val dest = destCardList.toMutableList()
            // Both dimensions must be below 4 for the larger cell: a 3x3 puzzle gets 144 dp, while
            // 3x4 gets 108 dp.
            val destSize = if (config.column < 4 && config.row < 4) {
                144F
            } else {
                108F
            }.dp
            // dest.size is row * column, one card per piece.
            recyclerView.adapter = DestCardAdapter(fragment.requireContext(), dest.size, destSize).apply { setHasStableIds(true) }
            fragment.jigsawHelper = JigsawHelper(fragment.requireContext(), JigsawFinishCallback(fragment))
            // post queues the task on the UI thread, so it runs after this method returns and the
            // adapter and layout manager set above are in place.
            recyclerView.post(JigsawLayoutTask(fragment, piecesArray, dest))
        }

        fragment.viewModel.isCorrect.observe(fragment.viewLifecycleOwner, JigsawVisibilityObserver(fragment))

        // Start timestamp in milliseconds, taken after the screen is set up.
        fragment.elapsedTime = System.currentTimeMillis()
    }
}
