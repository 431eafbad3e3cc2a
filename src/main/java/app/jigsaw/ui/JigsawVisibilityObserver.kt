package app.jigsaw.ui

import android.view.View
import androidx.lifecycle.Observer
import tech.velvivan.jalrivia.course.dimension.jigsaw.ui.JigsawFragment
import tech.velvivan.jalrivia.full.R

/** A finished picture shows whole on the board, with the button that goes on (JigsawClickThrottle). */
class JigsawVisibilityObserver(private val fragment: JigsawFragment) : Observer<Boolean> {
    override fun onChanged(correct: Boolean?) {
        val visibility = if (correct == true) View.VISIBLE else View.INVISIBLE
        fragment.view?.findViewById<View>(R.id.iv_jigsaw_dest)?.visibility = visibility
        fragment.view?.findViewById<View>(R.id.btn_next)?.visibility = visibility
    }
}
