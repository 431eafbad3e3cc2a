package app.attention.state

/** A tree has grown: it flowers (ShowFlowerAction), then [onGrownUp] moves on. */
class TreeGrownAction(private val factory: TreeBubbleFactory, private val index: Int, private val onGrownUp: b1.t.b.a<Unit>) : () -> Unit {
    override fun invoke() {
        ShowFlowerAction(factory, index, onGrownUp).a()
    }
}
