package app.attention.state

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity

/** After the tree at [index] has grown the car drives to the next slot, or out of the screen after the last one. */
class NextLevelAction(private val activity: PlantTreeGameActivity, private val index: Int) : b1.t.b.a<Unit> {
    override fun invoke() {
        activity.plantedCount++
        activity.lifecycleScope.launch {
            if (index + 1 < activity.treeController.bubbleViews.size) {
                activity.moveToCoroutine(index + 1)
            } else {
                activity.moveToEndCoroutine()
            }
        }
    }
}
