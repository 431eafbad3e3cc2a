package tech.velvivan.jalrivia.evaluation.ui.activities

import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.base.BaseActivity
import app.base.ViewUtils
import app.data.DataStore
import app.evaluation.coroutine.triggerNextItemCoroutine
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.launch
import tech.velvivan.componentbase.data.model.EvaluationType
import tech.velvivan.jalrivia.full.R

/**
 * The start of the five dimension games. In a focus evaluation it is an item of its own: starting
 * finishes it and opens the next item; a course evaluation opens its current dimension game.
 */
@Route(path = "/evaluation/dimension_game_starter")
class DimensionGameStarterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.evaluation_activity_step_intro)
        findViewById<TextView>(R.id.tv_step_title).setText(R.string.evaluation_dimension_starter_title)
        findViewById<Button>(R.id.btn_step_start).setOnClickListener {
            lifecycleScope.launch {
                val provider = DataStore.deviceCache
                if (provider?.evaluationType == EvaluationType.COURSE) {
                    provider.createPostcard()?.let { ViewUtils.launchCheckedRoute(it, this@DimensionGameStarterActivity) }
                } else {
                    triggerNextItemCoroutine()
                }
            }
        }
    }
}
