/*
 * Gives answer feedback by recolouring the game board's GradientDrawable background in the right
 * or wrong colour, waiting 100 ms, then setting it back to the translucent card colour. Each step
 * looks up the view and context again through the owning fragment.
 */
package zenrinex.simple.ui

import android.graphics.drawable.GradientDrawable
import android.view.View
import androidx.core.content.ContextCompat
import kotlinx.coroutines.delay
import tech.velvivan.jalrivia.course.game.zenrinex.simple.ui.ZenrinexGameFragment
import tech.velvivan.jalrivia.full.R

class CardBoardColorCoroutine(
    private val owner: ZenrinexGameFragment,
    private val isCorrect: Boolean
) {
    /**
     * requireView and requireContext throw if the fragment has no view or is detached, and that
     * includes the second lookup after the delay.
     */
    suspend operator fun invoke() {
        // Flash the board in the answer colour, then restore its normal colour
        (owner.requireView().findViewById<View>(R.id.card_game_board)
            .background as GradientDrawable).apply {
            setColor(
                ContextCompat.getColor(
                    owner.requireContext(),
                    if (isCorrect) {
                        R.color.course_zenrinex_answer_right
                    } else {
                        R.color.course_zenrinex_answer_wrong
                    }
                )
            )
        }
        // The answer colour stays visible for this 100 ms; a cancellation here skips the restore
        // and leaves that colour on the board.
        delay(100)
        (owner.requireView().findViewById<View>(R.id.card_game_board)
            .background as GradientDrawable).apply {
            // The board is fetched again here instead of reusing the drawable from the first step.
            setColor(
                ContextCompat.getColor(
                    owner.requireContext(),
                    R.color.course_translucent_card_color
                )
            )
        }
    }
}
