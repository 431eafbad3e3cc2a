package app.jigsaw.ui

/** A piece dragged off the board is let go: it lands on the card under it or goes back to its source cell. */
class ActionUpListener(private val helper: JigsawHelper) : b1.t.b.a<Unit> {
    override fun invoke() = JigsawHelper.checkDropTarget(helper)
}
