package app.attention.state

import android.content.Context
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieDrawable
import tech.velvivan.jalrivia.course.game.tree.WateringCarView
import tech.velvivan.jalrivia.full.R

/** The watering car's Lottie drawable, scaled by 1.6 like the rest of the game. */
class WateringCarAnimationFactory(private val view: WateringCarView, private val context: Context) : () -> LottieDrawable {
    override fun invoke(): LottieDrawable = LottieDrawable().apply {
        setComposition(LottieCompositionFactory.fromRawResSync(context, R.raw.course_tree_watering_car).value!!)
        scale = 1.6f
    }
}
