package app.jigsaw.ui

import tech.velvivan.jalrivia.course.dimension.jigsaw.ui.JigsawFragment

/** Every card holds its own piece: the picture is done. */
class JigsawFinishCallback(private val fragment: JigsawFragment) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.isCorrect.value = true
    }
}
