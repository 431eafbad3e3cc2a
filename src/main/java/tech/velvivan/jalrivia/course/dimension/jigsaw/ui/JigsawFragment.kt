package tech.velvivan.jalrivia.course.dimension.jigsaw.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.course.jigsaw.viewmodel.FocusJigsawLoader
import app.course.jigsaw.viewmodel.SquareGameViewModel
import app.jigsaw.ui.JigsawBitmapTarget
import app.jigsaw.ui.JigsawClickThrottle
import app.jigsaw.ui.JigsawHelper
import app.jigsaw.ui.OriginalPiecesAdapter
import com.bumptech.glide.Glide
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.full.R

/**
 * One picture of the jigsaw (the courseware's entry currentIndex): JigsawBitmapTarget cuts it into the source grid's
 * pieces, which are dragged onto the board's cards; the finished picture shows with the button that goes on.
 */
class JigsawFragment : Fragment(R.layout.course_fragment_jigsaw) {
    val viewModel by sharedViewModel<SquareGameViewModel>()
    lateinit var jigsawOriginalAdapter: OriginalPiecesAdapter
    lateinit var jigsawHelper: JigsawHelper
    var elapsedTime = 0L

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.progressText.observe(viewLifecycleOwner) { view.findViewById<TextView>(R.id.tv_progress).text = it }
        view.findViewById<View>(R.id.btn_next).setOnClickListener(JigsawClickThrottle(fragment = this))
        viewModel.levelLiveData.observe(viewLifecycleOwner) {
            val config = it.content[viewModel.currentIndex - 1]
            Glide.with(this).asBitmap().load(config.bitmapUrl).into(JigsawBitmapTarget(this, config))
        }
        // The courseware is read once; the next pictures reuse it.
        if (viewModel.levelLiveData.value == null) viewLifecycleOwner.lifecycleScope.launch { FocusJigsawLoader(viewModel).load() }
    }
}
