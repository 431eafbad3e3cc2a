package tech.velvivan.jalrivia.course.game.hybrid

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import hybrid.web.BaseHybridGameActivity
import hybrid.web.RepositoryViewModel
import tech.velvivan.jalrivia.full.R

/**
 * A web game whose page, at the course's web address, plays in the bridge WebView and asks for the attention through
 * "getGlobalAttention" ([attentionHandler]). The training starts once the page has loaded; the course's countdown ends it.
 */
abstract class AttentionWebGameActivity : BaseHybridGameActivity() {

    /** The headband's last attention while the training runs: what the page is answered. */
    @JvmField
    var attentionValue = 0

    override val progressListener: (Double) -> Unit = { attentionValue = it.toInt() }

    override fun getContainerLayout(): FrameLayout = findViewById(R.id.layout_web_container)

    /** What answers the page's "getGlobalAttention". */
    abstract fun attentionHandler(): y0.i.a.a.a

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout goes in first: BaseHybridGameActivity lays its loading and error views over it and reads the container.
        setContentView(R.layout.course_activity_hybrid_game)
        super.onCreate(savedInstanceState)
        loadGame((viewModel.value as RepositoryViewModel).repository.courseParams.webUrl) {
            webView?.visibility = View.VISIBLE
            startGame()
        }
        webView?.registerHandler("getGlobalAttention", attentionHandler())
    }
}
