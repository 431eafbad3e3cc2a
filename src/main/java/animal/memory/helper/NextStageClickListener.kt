/*
 * Handles the next-stage button. While isStageComplete reports false, it advances stageIndex by
 * one, refreshes stageName and navigates via course_action_animal_self with an empty Bundle.
 * Otherwise it calls finishTraining on the hosting activity, which must be an AnimalMemoryActivity
 * or the cast throws. Either way, the button is hidden afterwards.
 */
package animal.memory.helper

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.navigation.fragment.NavHostFragment
import tech.velvivan.jalrivia.course.dimension.animal.AnimalMemoryActivity
import tech.velvivan.jalrivia.course.dimension.animal.AnimalMemoryFragment
import tech.velvivan.jalrivia.full.R

internal class NextStageClickListener(
    private val fragment: AnimalMemoryFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (!fragment.viewModel.isStageComplete()) {
            val currentIndex = fragment.viewModel.stageIndex
            val index = currentIndex + 1
            if (currentIndex != index) {
                fragment.viewModel.stageIndex = index
                // An index with no stage entry yields an empty name instead of failing.
                fragment.viewModel.stageName.value = AnimalStages.stages[index]?.stageName ?: ""
            }
            NavHostFragment.findNavController(fragment).navigate(R.id.course_action_animal_self, Bundle())
        } else {
            (fragment.requireActivity() as AnimalMemoryActivity).finishTraining()
        }
        fragment.requireView().findViewById<AppCompatTextView>(R.id.tv_next_stage).visibility = View.GONE
    }
}
