/*
 * Collapses a bubble after a pause, runs the callback, then removes the bubble from the tree root
 * three seconds later.
 */
package app.attention.state

import kotlinx.coroutines.delay

suspend fun bubbleDismissCoroutine(
    view: BubbleView,
    treeRootViewProvider: TreeBubbleFactory,
    lifecycleOwner: androidx.lifecycle.LifecycleOwner,
    callback: () -> Unit,
    childAt: Int,
) {
    delay(2800L)
    view.collapse()
    callback()
    delay(3000L)
    treeRootViewProvider.treeRoot.removeView(view)
}
