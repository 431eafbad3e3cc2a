/*
 * Snaps a dropped piece view onto a destination card, then checks whether every card now holds its
 * matching piece. The card is marked and given the piece's index, the LOW_TIP1 tip plays if
 * pieceHelper has one, and the view moves for 200 ms. The finish check runs only after that delay,
 * so completion is reported once the last piece has settled.
 */
package app.jigsaw.ui

import android.view.View
import app.jigsaw.model.DestCard
import kotlinx.coroutines.delay
import y0.l.a.g

suspend fun JigsawDestinationAnimCoroutine(helper: JigsawHelper, imgView: View, destCard: DestCard, index: Int, containerView: View) {
    destCard.hasOverlapBitmap = true
    // imgView.tag must be an Int position into imagePieces; the card takes that piece's row-major
    // index.
    destCard.index = helper.imagePieces[imgView.tag as Int].index
    // Remember which destination cell each piece view was dropped on.
    helper.positionsByView[imgView] = index

    helper.pieceHelper.tips["LOW_TIP1"]?.let { helper.pieceHelper.play(it) }

    // Fills screenLocation with the container's on-screen x and y.
    containerView.getLocationOnScreen(helper.screenLocation)

    imgView.animate().translationX(helper.screenLocation[0].toFloat() + helper.itemDSize / 2).duration = 200
    imgView.animate().translationY(helper.screenLocation[1].toFloat() + helper.itemDSize / 2).duration = 200
    delay(200)
    imgView.elevation = 0F

    // Check if jigsaw is finished.
    g.a("JigsawHelper, checkIfJigsawFinished destCardList = ${helper.destCardList}")

    val emptyCards = mutableListOf<DestCard>()
    // A card counts as correct only when its list position equals its piece index, e.g. piece 5 on
    // card 5; any other card is collected.
    helper.destCardList.forEachIndexed { i, destCard ->
        if (i != destCard.index) {
            emptyCards += destCard
        }
    }

    if (emptyCards.isEmpty()) {
        helper.onJigsawFinish()
    }

    // On the first placement the view becomes clickable and gets a drag listener; later drops skip
    // this.
    if (!imgView.isClickable) {
        imgView.isClickable = true
        imgView.setOnTouchListener(
            DragTouchListener(
                ActionDownCallback(helper, imgView),
                ActionUpListener(helper)
            )
        )
    }
}
