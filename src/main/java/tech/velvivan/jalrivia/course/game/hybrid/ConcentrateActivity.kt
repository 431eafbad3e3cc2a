package tech.velvivan.jalrivia.course.game.hybrid

import com.alibaba.android.arouter.facade.annotation.Route
import hybrid.web.ConcentrateBridgeHandler
import tech.velvivan.jalrivia.full.R

/** The concentrate game (/course/concentrate): its page asks for the attention and whether the headband is cut off. */
@Route(path = "/course/concentrate")
class ConcentrateActivity : AttentionWebGameActivity() {

    override fun getLoadingHint() = R.string.course_hybrid_loading_concentrate

    override fun attentionHandler() = ConcentrateBridgeHandler(this)
}
