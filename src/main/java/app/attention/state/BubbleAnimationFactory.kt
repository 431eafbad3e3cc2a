package app.attention.state

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import tech.velvivan.jalrivia.full.R

/** The reward bubble's Lottie drawable, scaled by the game's 1.6. */
class BubbleAnimationFactory(private val context: Context) {
    fun build(): LottieDrawable = LottieDrawable().apply {
        setComposition(LottieCompositionFactory.fromRawResSync(context, R.raw.course_tree_bubble).value!!)
        scale = 1.6f
    }
}
