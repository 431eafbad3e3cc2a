/*
 * Shows promote records from PromoteDataViewModel in a tab. The first record's report is loaded as
 * a child fragment through ARouter, and the other records can be picked from a DropdownPopup
 * anchored to the selected-name text. Observers on the view model's loading and promoteRecords
 * LiveData drive the whole UI, so fetchPromoteRecords is the only call needed to refresh it. A
 * local CLASS_CHANGE broadcast triggers that refetch. Its receiver is registered in onViewCreated
 * and unregistered in onDestroyView, so it lives exactly as long as the view.
 */
package tech.velvivan.jalrivia.classdata.ui.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.alibaba.android.arouter.launcher.ARouter
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.base.BaseFragment
import tech.velvivan.base.common.AutoClearedValue
import tech.velvivan.jalrivia.classdata.R
import tech.velvivan.jalrivia.classdata.data.model.PromoteRecord
import tech.velvivan.jalrivia.classdata.ui.widgets.DropdownClickListener
import tech.velvivan.jalrivia.classdata.ui.widgets.DropdownPopup
import tech.velvivan.jalrivia.classdata.viewmodels.PromoteDataViewModel

class PromoteDataTabFragment : BaseFragment() {
    /**
     * Assigned in onViewCreated before the observers registered there can run, and tied to the
     * view's lifetime through AutoClearedValue.
     */
    private var layoutNoData: View by AutoClearedValue()
    private var tvSelected: TextView by AutoClearedValue()
    private var ivDropdown: ImageView by AutoClearedValue()
    private val promoteDataViewModel: PromoteDataViewModel by viewModel()

    /**
     * Only asks for a refetch; the new list reaches the screen through the promoteRecords
     * observer, not through this receiver.
     */
    private val classChangeReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            promoteDataViewModel.fetchPromoteRecords()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.classdata_fragment_tab_promote_data,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        layoutNoData = requireView().findViewById(R.id.layout_no_data)
        tvSelected = requireView().findViewById(R.id.tv_selected_promote_data)
        ivDropdown = requireView().findViewById(R.id.iv_dropdown_promote_data)

        // Maps the view model's loading flag onto BaseFragment's displayLoading and hideLoading.
        promoteDataViewModel.loading.observe(viewLifecycleOwner, Observer { showLoading ->
            if (showLoading) displayLoading() else hideLoading()
        })

        // Null and empty lists are treated alike: the report container is hidden, the name is
        // cleared and the click listener is removed, so the dropdown cannot open with nothing to
        // show.
        promoteDataViewModel.promoteRecords.observe(viewLifecycleOwner, Observer { promoteList ->
            if (promoteList.isNullOrEmpty()) {
                layoutNoData.visibility = View.VISIBLE

                tvSelected.text = null
                val flPromote =
                    requireView().findViewById<FrameLayout>(R.id.fl_container_promote_data)
                flPromote.visibility = View.GONE
                tvSelected.setOnClickListener(null)
            } else {
                layoutNoData.visibility = View.GONE

                // With data present, the first record is always shown by default.
                showPromoteReport(promoteList[0])

                // The listener captures this exact list; each new emission installs a fresh
                // listener with the new list.
                tvSelected.setOnClickListener(getDropdownItemClickListener(promoteList))
            }
        })

        // Initial load; later loads come from the class-change receiver.
        promoteDataViewModel.fetchPromoteRecords()

        val classChangeFilter = IntentFilter("tech.velvivan.jalrivia.action.CLASS_CHANGE")
        // Uses the application context so the same LocalBroadcastManager instance is found again
        // in onDestroyView.
        val broadcastManager = LocalBroadcastManager.getInstance(requireContext().applicationContext)
        broadcastManager.registerReceiver(classChangeReceiver, classChangeFilter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        val broadcastManager = LocalBroadcastManager.getInstance(requireContext().applicationContext)
        // Pairs with the registration in onViewCreated, so a recreated view does not add a second
        // registration and broadcasts stop reaching a destroyed view.
        broadcastManager.unregisterReceiver(classChangeReceiver)
    }

    private fun showPromoteReport(promote: PromoteRecord) {
        val flPromote = requireView().findViewById<FrameLayout>(R.id.fl_container_promote_data)
        flPromote.visibility = View.VISIBLE

        tvSelected.text = promote.displayName()
        // The report route receives the record id as a string, a class-data-only flag and student
        // id -1. The hard cast throws ClassCastException if the route yields anything other than a
        // BaseFragment.
        val promoteReportFragment = ARouter.getInstance().build("/report/promote_report")
            .withString("extra_promote_record_id", promote.id.toString())
            .withBoolean("extra_class_data_only", true)
            .withInt("extra_student_id", -1)
            .navigation() as BaseFragment

        // replace swaps out any report shown earlier, so the container holds one report at a time.
        childFragmentManager.beginTransaction().run {
            replace(R.id.fl_container_promote_data, promoteReportFragment)
            commit()
        }
    }

    private fun getDropdownItemClickListener(dataList: List<PromoteRecord>): View.OnClickListener =
        View.OnClickListener {
            // The arrow turns 180 degrees as the popup opens; the dismiss listener receives this
            // fragment.
            ivDropdown.animate().rotation(180F).start()

            val dropdownContext = requireContext()
            val popup = DropdownPopup(dropdownContext, dataList)
            popup.setOnDismissListener(DropdownDismissListener(this))

            val dataItemListener = DropdownItemListener(this)
            // The popup's content view must be a ListView. Item clicks are wrapped with both the
            // popup and the fragment-level item listener.
            val dropdownView = popup.contentView as ListView
            dropdownView.setOnItemClickListener(DropdownClickListener(popup, dataItemListener))
            popup.showAsDropDown(tvSelected)
        }
}
