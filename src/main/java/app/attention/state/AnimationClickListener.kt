package app.attention.state

import android.view.View

/** A tapped reward bubble bursts (collapses). */
class AnimationClickListener(private val bubble: BubbleView) : View.OnClickListener {
    override fun onClick(v: View?) {
        bubble.collapse()
    }
}
