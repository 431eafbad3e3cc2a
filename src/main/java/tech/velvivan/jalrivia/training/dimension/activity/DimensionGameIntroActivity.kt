/*
 * Reads training and game extras from the launching intent, maps the game's local index to an
 * intro type, and fills the title, subtitle, preview and figure images from that type. The confirm
 * button looks up the game in GameRegistry and builds a route to it in evaluation mode, passing
 * the same extras along. The lambda given to the navigation callback wrapper finishes this screen.
 */
package tech.velvivan.jalrivia.training.dimension.activity

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import app.focus.common.BaseActivity
import app.focus.common.router.callback.NavigationCallbackWrapper
import app.focus.common.router.mode.RouteMode
import app.focus.feature.training.R
import app.focus.feature.training.dimension.DimensionGameType
import app.focus.feature.training.game.route.GameRegistry
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.android.synthetic.main.training_activity_five_dimension_intro.*
import ui.extensions.dpToPx
import ui.extensions.setOnSafeClickListener

@Route(path = "/training/dimension_game_intro")
class DimensionGameIntroActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.training_activity_five_dimension_intro)

        // A missing training id becomes -1, while a missing game index or duration becomes 0; the
        // string extras may be null and are passed on as they are.
        val trainingId = intent.getIntExtra("extra_training_id", -1)
        val dimensionGameIndex = intent.getIntExtra("extra_dimension_game_index", 0)
        val trainingName = intent.getStringExtra("extra_training_name")
        val localIndex = intent.getStringExtra("extra_local_index")
        val evaluationSerialNo = intent.getStringExtra("extra_evaluation_serial_no")
        val gameDuration = intent.getIntExtra("EXTRA_GAME_DURATION", 0)

        // Pick the intro images and texts from the game's local index; unknown games show no intro content.
        val dimensionGameType = when (localIndex) {
            "focus-dimension-distributive-1-02" -> DimensionGameType.FOURTH_GESTURE
            "focus-dimension-selective-1-01",
            "focus-dimension-selective-2-01" -> DimensionGameType.SECOND_COLOR_JUDGE
            "focus-dimension-observational-1-01",
            "focus-dimension-observational-2-01" -> DimensionGameType.FIFTH_FIND_DIFF
            "focus-dimension-conversion-1-01",
            "focus-dimension-conversion-2-01" -> DimensionGameType.FIRST_COLOR_JUDGE
            "focus-dimension-continuous-1-01",
            "focus-dimension-continuous-2-01",
            "focus-dimension-continuous-2-02" -> DimensionGameType.THIRD_FACE_GAME
            else -> null
        }
        // Returning here leaves the inflated layout with no title, images or confirm listener
        // attached.
        if (dimensionGameType == null) return

        // The find-difference intro places the figure further to the right.
        val manLayoutParams = iv_man_dimension.layoutParams as ConstraintLayout.LayoutParams
        // FIFTH_FIND_DIFF gets a left margin of 456 dp and every other type gets 408 dp, converted
        // to pixels by dpToPx before assignment.
        val offsetManDp = if (dimensionGameType == DimensionGameType.FIFTH_FIND_DIFF) 456f else 408f
        manLayoutParams.leftMargin = dpToPx(offsetManDp)
        // Assigning the params back makes the view apply the changed margin.
        iv_man_dimension.layoutParams = manLayoutParams

        // The array entry at dimensionGameIndex is used as a format pattern with the training name
        // as its argument; for example, index 0 selects the first entry. An index outside the
        // array throws ArrayIndexOutOfBoundsException.
        tv_title_dimension.text = String.format(
            resources.getStringArray(R.array.training_dimension_string_index)[dimensionGameIndex],
            trainingName
        )
        tv_subtitle_dimension.setText(dimensionGameType.subtitle)
        iv_preview_dimension.setImageResource(dimensionGameType.previewImageRes)
        iv_man_dimension.setImageResource(dimensionGameType.manImageRes)
        btn_confirm_dimension.setOnSafeClickListener {
            // A local index with no registry entry ends the click without navigating.
            val descriptor = GameRegistry.find(localIndex) ?: return@setOnSafeClickListener
            // If buildPostcard returns null, nothing navigates; otherwise the ordinal of
            // WITH_EVALUATION is sent as the mode.
            GameRegistry.buildPostcard(
                descriptor = descriptor,
                mode = RouteMode.WITH_EVALUATION.ordinal,
                duration = gameDuration,
                evaluationSerialNo = evaluationSerialNo,
                trainingId = trainingId,
                trainingName = trainingName
            )?.navigation(this@DimensionGameIntroActivity, NavigationCallbackWrapper { finish() })
        }
    }

}
