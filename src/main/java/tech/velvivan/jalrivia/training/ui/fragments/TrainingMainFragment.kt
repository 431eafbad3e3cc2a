/*
 * Lists training tabs in a vertical RecyclerView and launches whichever training item the view
 * model emits. onViewCreated subscribes to three TrainingMainViewModel streams: loading state,
 * start events and the tab list. It calls loadTrainingTabs only after all three are wired, so the
 * first results have observers. Game items resolve through GameRegistry into an ARouter postcard,
 * while video and meditation items open a video route with the item's video URL. The fragment is
 * its own NavigationCallback, and all of those callbacks are empty.
 */
package tech.velvivan.jalrivia.training.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel
import tech.velvivan.base.BaseFragment
import tech.velvivan.base.route.mode.RouteMode
import tech.velvivan.jalrivia.training.R
import tech.velvivan.jalrivia.training.data.game.GameRegistry
import tech.velvivan.jalrivia.training.data.model.ResourceType
import tech.velvivan.jalrivia.training.data.model.TrainingItem
import tech.velvivan.jalrivia.training.data.model.TrainingType
import tech.velvivan.jalrivia.training.ui.adapter.TrainingTabListAdapter
import tech.velvivan.jalrivia.training.ui.widget.TrainingTabItemDecoration
import tech.velvivan.jalrivia.training.ui.widget.collectIn
import tech.velvivan.jalrivia.training.viewmodel.TrainingMainViewModel

class TrainingMainFragment :
    BaseFragment(),
    NavigationCallback {

    /**
     * Lazy, so the Koin lookup happens on first use in onViewCreated, when the fragment is
     * attached.
     */
    private val trainingMainViewModel: TrainingMainViewModel by lazy {
        getViewModel(TrainingMainViewModel::class)
    }
    private lateinit var listTrainingTab: RecyclerView
    private lateinit var trainingTabListAdapter: TrainingTabListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.training_fragment_main, container, false)
    }

    /**
     * Clears the loading state on every resume, including the return from a launched game or
     * video.
     */
    override fun onResume() {
        super.onResume()
        hideLoading()
    }

    /**
     * Nothing happens when GameRegistry.find gives null for the gameKey or createPostcard gives
     * null.
     */
    private fun startGame(item: TrainingItem) {
        val gameDesc = GameRegistry.find(item.gameKey)
        gameDesc?.let {
            val postCard = GameRegistry.createPostcard(
                gameDesc,
                RouteMode.WITH_TRAINING.ordinal,
                item.gameArgument,
                trainingId = item.id,
                trainingName = item.name
                , gameExtra = item.gameExtra)
            // This fragment is passed as the NavigationCallback, whose overrides below ignore
            // every result.
            postCard?.navigation(requireActivity(), this)
        }
    }

    private fun startVideoActivity(item: TrainingItem, isMeditation: Boolean) {
        // Only the first content entry is searched, so contents needs at least one element.
        // Nothing opens if that entry has no video resource or its URL is null.
        item.contents[0].resources
            .find { it.type == ResourceType.TYPE_VIDEO.value }
            ?.url?.let { videoPath ->
                lifecycleScope.launch {
                    // Both routes receive the same extras; only the destination differs.
                    val route = if (isMeditation) {
                        "/training/meditation"
                    } else {
                        "/training/video"
                    }
                    ARouter.getInstance().build(route)
                        .withString("extra_training_name", item.name)
                        .withString("EXTRA_VIDEO_URI", videoPath)
                        .withInt("extra_training_id", item.id)
                        .withInt("extra_running_mode", RouteMode.WITH_TRAINING.ordinal)
                        .withBoolean("EXTRA_PLAY_IMMEDIATELY", true)
                        .navigation()
                }
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listTrainingTab = view.findViewById(R.id.list_training_type)
        // Mirrors the view model's loading flag onto the fragment's loading UI for the view's
        // lifetime.
        trainingMainViewModel.showLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            if (isLoading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // Collected with the view lifecycle owner. Every TrainingType handled here is a GAME,
        // VIDEO or MEDITATION item, each with its own launch path.
        trainingMainViewModel.startTrainingEvent.collectIn(viewLifecycleOwner) { item ->
            w.i.a.b.a("innerTrainingItem = $item")
            when (item.type) {
                TrainingType.GAME -> startGame(item)
                TrainingType.VIDEO -> startVideoActivity(item, false)
                TrainingType.MEDITATION -> startVideoActivity(item, true)
            }
        }
        trainingMainViewModel.trainingTabList.observe(viewLifecycleOwner, Observer { trainingTabList ->
            listTrainingTab.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            trainingTabListAdapter = TrainingTabListAdapter(requireContext(), trainingTabList)
            listTrainingTab.adapter = trainingTabListAdapter
            // Old decorations are removed first so repeated emissions do not stack another
            // TrainingTabItemDecoration on top.
            while (listTrainingTab.itemDecorationCount > 0) listTrainingTab.removeItemDecorationAt(0)
            listTrainingTab.addItemDecoration(TrainingTabItemDecoration(trainingTabList))
            trainingTabListAdapter.onItemClick = (TrainingTabClickListener(this, trainingTabList))
        })
        // Called last so the observers above are already registered when results arrive.
        trainingMainViewModel.loadTrainingTabs()
    }

    /**
     * All four navigation callbacks are left empty, so route lookups, arrivals and interruptions
     * are ignored.
     */
    override fun onLost(postcard: Postcard) {
        // Do nothing
    }

    override fun onFound(postcard: Postcard) {
        // Do nothing
    }

    override fun onInterrupt(postcard: Postcard) {
        // Do nothing
    }

    override fun onArrival(postcard: Postcard) {
        // Do nothing
    }
}
