/*
 * Decides where a dragged animal image has landed when invoked, then either snaps it onto a
 * matching target or sends it back. It searches helper.listView for an item whose view_dest
 * encloses the image, allowing helper.margin of slack on each side. A drop counts only when the
 * image tag equals the index of helper.items at that item's adapter position. A correct drop plays
 * a success sound, marks the target, disables the image and records its id in helper.touchedIds,
 * and the stage finishes once every item is matched.
 */
package animal.memory.helper

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.view.children
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R

internal class DropCheckAction(
    private val image: ImageView,
    private val startX: Float,
    private val startY: Float,
    private val dragView: View,
    private val helper: AnimalMoveController,
    rootView: FrameLayout,
    items: List<*>,
) : b1.t.b.a<Unit> {
    override fun invoke() {
        // Both failure paths animate back to (startX, destY), so a returned image rests one
        // dragView height below startY, not at startY.
        val destY = startY + dragView.height

        // Check if we drop on the dest drop view
        val hitView = helper.listView.children.find { listItem ->
            val dropView = listItem.findViewById<View>(R.id.view_dest)
            // The buffer is shared, so copy the image position before it is reused
            image.getLocationOnScreen(helper.locationBuffer)
            // Each getLocationOnScreen call overwrites helper.locationBuffer, so both coordinates
            // must be read into locals before the drop view is measured.
            val imageX = helper.locationBuffer[0]
            val imageY = helper.locationBuffer[1]
            dropView.getLocationOnScreen(helper.locationBuffer)
            val dropX = helper.locationBuffer[0]
            val dropY = helper.locationBuffer[1]
            // The image must sit entirely inside the drop view widened by margin on every side.
            // With margin 10, a drop view at x 100 and width 80, the image's left edge must exceed
            // 90 and its right edge must stay below 190.
            imageX > dropX - helper.margin &&
                    imageX + image.width < dropX + dropView.width + helper.margin &&
                    imageY > dropY - helper.margin &&
                    imageY + image.height < dropY + dropView.height + helper.margin
        }

        if (hitView != null) {
            // The image tag is expected to hold the animal id as an Int, and the cast throws if it
            // holds anything else.
            val animId = image.tag as Int
            val correctIndex = helper.listView.getChildAdapterPosition(hitView)
            // Check the dropped animal against the animal of the target item
            if (animId == helper.items[correctIndex].index) {
                // Hit!
                helper.soundPlayer.sounds["ANIMAL_SUCCESS"]?.also { helper.soundPlayer.play(it, false) }
                helper.launch {
                    val dropView = hitView.findViewById<View>(R.id.view_dest)
                    // Reads the target's screen position into the shared buffer, and animateTo
                    // receives float copies, so later reuse of the buffer cannot move the image.
                    dropView.getLocationOnScreen(helper.locationBuffer)
                    dropView.setBackgroundResource(R.drawable.course_animal_circle_background)

                    helper.animateTo(image,
                        helper.locationBuffer[0].toFloat(),
                        helper.locationBuffer[1].toFloat(),
                    )
                    image.isClickable = false

                    // With 3 items, the third correct drop makes the count match, and
                    // onStageFinish runs after the 200 ms pause.
                    helper.touchedIds.add(animId)
                    delay(200L)
                    // Check if all animal drag done.
                    if(helper.touchedIds.size == helper.items.size) {
                        helper.onStageFinish()
                    }
                }

            } else {
                // Hit wrong animal
                helper.soundPlayer.sounds["ANIMAL_FAILURE"]?.also { helper.soundPlayer.play(it, false) }
                helper.animateTo(image, startX, destY)
            }

        } else {
            // Return to start
            helper.animateTo(image, startX, destY)
        }
    }
}
