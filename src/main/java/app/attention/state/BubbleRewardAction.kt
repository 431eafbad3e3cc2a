package app.attention.state

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity

/** Near the end of a tree's growth, a reward bubble pops up from the tree at [index], floats and bursts. */
class BubbleRewardAction(private val activity: PlantTreeGameActivity, private val index: Int) : b1.t.b.a<Unit> {
    override fun invoke() {
        val factory = activity.treeController
        val bubble = BubbleView(activity)
        factory.treeRoot.addView(bubble)
        bubble.post(ProgressViewRunnable(bubble, bubble, factory, activity, object : b1.t.b.a<Unit> { override fun invoke() {} }, index))
        activity.lifecycleScope.launch {
            bubbleDismissCoroutine(bubble, factory, activity, {}, index)
        }
    }
}
