package tech.velvivan.jalrivia.course.game.hybrid

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import hybrid.web.BaseHybridGameActivity
import hybrid.web.ConcentrateBridgeHandler
import hybrid.web.RepositoryViewModel
import tech.velvivan.jalrivia.full.R

/**
 * The concentrate game (/course/concentrate): its page, at the course's web address, plays in the bridge WebView and asks
 * for the attention, and whether the headband is cut off, through "getGlobalAttention" (ConcentrateBridgeHandler). The
 * training starts once the page has loaded; the course's countdown ends it.
 */
@Route(path = "/course/concentrate")
class ConcentrateActivity : BaseHybridGameActivity() {

    /** The headband's last attention while the training runs: what the page is answered. */
    @JvmField
    var attentionValue = 0

    override val progressListener: (Double) -> Unit = { attentionValue = it.toInt() }

    override fun getLoadingHint() = R.string.course_hybrid_loading_concentrate

    override fun getContainerLayout(): FrameLayout = findViewById(R.id.layout_web_container)

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout goes in first: BaseHybridGameActivity lays its loading and error views over it and reads the container.
        setContentView(R.layout.course_activity_hybrid_game)
        super.onCreate(savedInstanceState)
        loadGame((viewModel.value as RepositoryViewModel).repository.courseParams.webUrl) {
            webView?.visibility = View.VISIBLE
            startGame()
        }
        webView?.registerHandler("getGlobalAttention", ConcentrateBridgeHandler(this))
    }
}
