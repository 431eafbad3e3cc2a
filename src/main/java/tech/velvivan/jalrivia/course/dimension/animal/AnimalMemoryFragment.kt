/*
 * Observes the shared view model to show the stage name and score, and to build the stage once its
 * courseware arrives. showStage picks the stage's settings by stageIndex, fills the horizontal
 * animal list and starts the memory timer with a fresh LongRef. adapter doubles as a guard: once
 * it is set, later stageData updates do not rebuild the page.
 */
package tech.velvivan.jalrivia.course.dimension.animal

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import animal.memory.helper.AnimalAdapter
import animal.memory.helper.AnimalMemoryViewModel
import animal.memory.helper.AnimalMoveController
import animal.memory.helper.AnimalStages
import animal.memory.helper.LoadAnimalInfoJob
import animal.memory.helper.ProgressTimerJob
import app.learning.model.AnimalModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.full.R
import kotlin.jvm.internal.Ref

/**
 * One stage of the animal memory game: its animals show with their symbols for the stage's memory seconds
 * (ProgressTimerJob), then the symbols are shuffled under them (AnimalSetupTask) to be dragged back (DropCheckAction).
 */
class AnimalMemoryFragment : Fragment(R.layout.course_fragment_animal_memory) {
    /**
     * Shared with the activity, so the score, stageIndex and loaded courseware carry over when a
     * new page of this fragment is shown.
     */
    val viewModel by sharedViewModel<AnimalMemoryViewModel>()
    var adapter: AnimalAdapter? = null
    @JvmField var animationHolder: AnimalMoveController? = null
    @JvmField var elapsedTime = 0L

    fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.stageName.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_stage_name).text = it }
        viewModel.score.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.tv_score).text = getString(R.string.course_score_with_format, it)
        }
        viewModel.stageData.observe(viewLifecycleOwner) { if (adapter == null) showStage(view, it) }
        // The courseware is read once; the next stages reuse it.
        if (viewModel.stageData.value == null) viewLifecycleOwner.lifecycleScope.launch { LoadAnimalInfoJob(viewModel).run() }
    }

    private fun showStage(view: View, model: AnimalModel) {
        // A stageIndex with no entry in AnimalStages.stages leaves the page empty, with no list
        // and no timer.
        val stage = AnimalStages.stages[viewModel.stageIndex] ?: return
        // Stage n shows n + 1 of the courseware's animals.
        val items = (if (model.random) model.content.shuffled() else model.content).take(viewModel.stageIndex + 1)
        adapter = AnimalAdapter(requireContext(), items).apply { setHasStableIds(true) }
        view.findViewById<RecyclerView>(R.id.list_animal).let {
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            it.adapter = adapter
        }
        // memorySecond counts seconds and the progress bar counts milliseconds, so a 5 s stage
        // gives a max of 5000.
        val duration = stage.memorySecond * 1000
        view.findViewById<ProgressBar>(R.id.progress_timer).max = duration
        // The timer runs in the view's lifecycle scope, so it stops when this page's view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { ProgressTimerJob(Ref.LongRef(), duration, this@AnimalMemoryFragment, items).run() }
    }
}
