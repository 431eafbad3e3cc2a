package tech.velvivan.jalrivia.liveclass.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.lifecycle.Observer
import androidx.arch.core.util.Function
import androidx.lifecycle.Transformations
import app.base.BaseFragment
import app.liveclass.viewmodels.AttentionCounter
import app.liveclass.viewmodels.DistributionViewModel
import app.teaching.model.AttentionDistribution
import app.teaching.model.LiveStudentData
import liveclass.dialogs.FilterClickListener
import liveclass.dialogs.PieChartAnimationRunner
import liveclass.dialogs.PieChartMotionListener
import liveclass.dialogs.PlanProgressObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R

/**
 * The statistics' first tab: the plan's progress, and the live class's students (LiveClassRepository.plans, which the
 * teacher service fills) counted by attention level on the pie chart; the filter picks the students it counts.
 */
class DistributionFragment : BaseFragment() {

    val viewModel: DistributionViewModel by viewModel()

    override fun getLayoutId(): Int = R.layout.liveclass_fragment_distribution

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view as MotionLayout).setTransitionListener(PieChartMotionListener(this))
        view.findViewById<View>(R.id.tv_filter).setOnClickListener(FilterClickListener(this))
        viewModel.teachingPlanData.observe(viewLifecycleOwner, PlanProgressObserver(this))
        @Suppress("UNCHECKED_CAST")
        Transformations.map(viewModel.repository.plans, AttentionCounter<Any, Any>(viewModel) as Function<List<LiveStudentData>, AttentionDistribution>)
            .observe(viewLifecycleOwner, DistributionObserver(this))
    }

    fun findViewCached(id: Int): View? = view?.findViewById(id)

    /** Moves the pie chart to each new distribution once the chart is laid out. */
    class DistributionObserver(@JvmField val fragment: DistributionFragment) : Observer<AttentionDistribution> {
        override fun onChanged(distribution: AttentionDistribution) {
            fragment.findViewCached(R.id.pie_chart)?.post(PieChartAnimationRunner(this, distribution))
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
