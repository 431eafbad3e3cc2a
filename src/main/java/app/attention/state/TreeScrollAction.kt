package app.attention.state

import tech.velvivan.jalrivia.course.game.tree.PlantTreeGameActivity

/** As a tree grows, the next flower or grass of the meadow (FlowerLayer) plays. */
class TreeScrollAction(private val activity: PlantTreeGameActivity) : b1.t.b.a<Unit> {
    override fun invoke() {
        val layer = activity.backgroundController
        @Suppress("UNCHECKED_CAST")
        val views = layer.flowerViews.value as List<com.airbnb.lottie.LottieAnimationView>
        if (views.isEmpty()) return
        layer.flowerView = views[layer.index % views.size]
        layer.index++
        layer.flowerView?.playAnimation()
    }
}
