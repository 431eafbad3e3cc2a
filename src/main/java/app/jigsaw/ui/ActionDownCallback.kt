/*
 * Runs when a piece view is pressed: it makes the view's tag the helper's active position, lifts
 * the view to 8dp elevation and releases the destination card it held.
 */
package app.jigsaw.ui

import android.view.View
import app.base.ViewUtils
import y0.l.a.g

class ActionDownCallback(
    private val helper: JigsawHelper, private val view: View
) : b1.t.b.a<Unit> {

    private fun invoke0() {
        // The tag must be an Int position, or the cast throws.
        helper.actionPosition = view.tag as Int
        g.a("JigsawHelper, onActionDown actionPosition = ${helper.actionPosition}")

        view.elevation = ViewUtils.dpToPixels(8f)

        // 清除该碎片之前所在目标格子的占用状态
        helper.positionsByView[view]?.let {
            helper.destCardList[it]?.let { card ->
                card.index = -1
                card.hasOverlapBitmap = false
            }
        }

        helper.positionsByView.remove(view);
    }

    override fun invoke() {
        invoke0()
    }
}
