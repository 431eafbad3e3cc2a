package tech.velvivan.jalrivia.course.game.hybrid

import com.alibaba.android.arouter.facade.annotation.Route
import hybrid.web.ShootingBridgeHandler
import tech.velvivan.jalrivia.full.R

/** The shooting game (/course/shooting_game): its page asks for the attention. */
@Route(path = "/course/shooting_game")
class ShootingGameActivity : AttentionWebGameActivity() {

    override fun getLoadingHint() = R.string.course_hybrid_loading_shooting

    override fun attentionHandler() = ShootingBridgeHandler(this)
}
