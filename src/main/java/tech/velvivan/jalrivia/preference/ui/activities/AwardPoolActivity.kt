/*
 * Wires two lists to AwardPoolViewModel: a four-column grid of awards and a list of consume
 * records chosen by tab, each fed by submitList from its LiveData. viewModel.isEnabled alone
 * decides the teacher view: it shows the add and delete-mode buttons and the waiting-to-confirm
 * tab, and hides the coin count. Award taps go through five adapter callbacks to actions, dialogs
 * or the image viewer, and refresh runs only once every observer is registered.
 */
package tech.velvivan.jalrivia.preference.ui.activities

import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.feedback.AwardPoolViewModel
import app.feedback.wantAward
import app.image.view.ConfirmDialog
import app.imagepicker.ImagePickerDialog
import app.preference.award.dialog.EditAwardDialog
import app.preference.award.dialog.EditAwardInfo
import app.preference.fragment.ImageDialogFragment
import app.preference.list.AwardAdapter
import app.preference.list.CoinConsumeAdapter
import app.preference.listeners.AgeFieldsHost
import app.preference.listeners.AwardPoolHost
import app.preference.listeners.ConsumeAwardAction
import app.preference.listeners.ConsumeAwardHost
import app.preference.listeners.ConsumeConfirmSuccessToastAction
import app.preference.listeners.EditAwardAction
import app.preference.listeners.ExchangeAwardAction
import app.preference.listeners.GenderFieldsHost
import app.preference.listeners.ImagePickedCallback
import app.preference.listeners.ShowAwardDialogAction
import app.preference.listeners.SubmitAwardAction
import app.preference.listeners.TabItemAdapter
import app.preference.listeners.WantAwardHost
import app.preference.listeners.WantAwardSuccessToastAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import preference.domain.model.AwardInfo
import preference.domain.model.MessageTab
import tech.velvivan.base.widget.DataTabLayout
import tech.velvivan.jalrivia.full.R

/**
 * The award pool (PreferenceEntry.AWARD_POOL): the class's awards and the coin-consume records in three tabs. A teacher
 * adds an award (with a picked image), edits one by tapping it, deletes in delete mode, and confirms or refuses what
 * students exchanged; a student sees their coins, exchanges an award in stock and wants one that is not.
 */
class AwardPoolActivity : BaseActivity() {
    /**
     * Resolved through Koin's viewModel delegate on first use.
     */
    val viewModel by viewModel<AwardPoolViewModel>()

    /** The image picker of the award dialog. */
    @JvmField
    val progressDialogLazy: Lazy<ImagePickerDialog> = lazy { ImagePickerDialog(0, 0, null, "award.jpg", ImagePickedCallback(AgeFieldsHost(this)), 7) }

    /**
     * Holds the most recently shown award dialog; null until one is shown.
     */
    @JvmField
    var editAwardDialog: EditAwardDialog? = null

    /**
     * Set in onCreate before any listener can touch it.
     */
    private lateinit var awardAdapter: AwardAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.preference_activity_award_pool)
        // Read once, so changing it later does not rearrange the page.
        val teacher = viewModel.isEnabled
        // Callback order: exchange, want, edit, delete confirmation, image view. The want call
        // runs in lifecycleScope, so it stops with the activity.
        awardAdapter = AwardAdapter(this, false, teacher,
            { ExchangeAwardAction(this, it).invoke() },
            { award -> lifecycleScope.launch { viewModel.wantAward(award) { WantAwardSuccessToastAction(WantAwardHost(this@AwardPoolActivity)).invoke() } } },
            { showAwardDialog(it) },
            { ConfirmDialog(this, null, R.string.preference_dialog_delete_award, null, 0, 0, action(SubmitAwardAction(AwardPoolHost(this), it)), null, null, true, 442).show() },
            { ImageDialogFragment().apply { arguments = bundleOf("image_url" to it.image) }.show(supportFragmentManager, "award_image") })
        findViewById<RecyclerView>(R.id.list_award).apply {
            layoutManager = GridLayoutManager(this@AwardPoolActivity, 4)
            adapter = awardAdapter
        }
        viewModel.awardList.observe(this) { awardAdapter.submitList(it) }

        // The first callback hands the record to ConsumeAwardAction; the second confirms it with
        // true and toasts on success.
        val consumeAdapter = CoinConsumeAdapter(this,
            { ConsumeAwardAction(ConsumeAwardHost(this), it).invoke() },
            { viewModel.confirmConsume(it, true) { ConsumeConfirmSuccessToastAction(GenderFieldsHost(this)).invoke() } })
        findViewById<RecyclerView>(R.id.list_coin_consume).apply {
            layoutManager = LinearLayoutManager(this@AwardPoolActivity)
            adapter = consumeAdapter
        }
        viewModel.consumeMessages.observe(this) { consumeAdapter.submitList(it) }
        // Students never get the WAIT_CONFIRM tab; the rest keep their enum order.
        val tabs = MessageTab.values().filter { teacher || it != MessageTab.WAIT_CONFIRM }
        findViewById<DataTabLayout>(R.id.tab_message).setAdapter(TabItemAdapter(this, tabs, 0) { viewModel.messageTab.value = it })

        findViewById<View>(R.id.btn_add_award).apply {
            visibility = if (teacher) View.VISIBLE else View.GONE
            setOnClickListener { showAwardDialog(null) }
        }
        findViewById<View>(R.id.btn_delete_mode).apply {
            visibility = if (teacher) View.VISIBLE else View.GONE
            setOnClickListener {
                // The flag lives on the adapter, not in the list items, so every row is rebound to
                // read it.
                awardAdapter.deletable = !awardAdapter.deletable
                awardAdapter.notifyDataSetChanged()
            }
        }
        // Students see their coins; teachers get no count.
        findViewById<TextView>(R.id.text_coin_count).visibility = if (teacher) View.GONE else View.VISIBLE
        viewModel.coinCounts.observe(this) {
            findViewById<TextView>(R.id.text_coin_count).text = getString(R.string.preference_coin_count_format, it.leftCoin, it.consumeCoins)
        }
        // Null or blank errors make no toast.
        viewModel.errorMessage.observe(this) { if (!it.isNullOrBlank()) Toast.makeText(this, it, Toast.LENGTH_SHORT).show() }
        // Last, after all observers are in place.
        viewModel.refresh()
    }

    /** The add (AWARD null) or edit dialog of an award. */
    private fun showAwardDialog(award: AwardInfo?) {
        // A null award opens the dialog for adding. The callback passes the filled EditAwardInfo,
        // with the same award, to EditAwardAction, and the dialog's other action runs
        // ShowAwardDialogAction.
        editAwardDialog = EditAwardDialog(this, award, object : b1.t.b.l<EditAwardInfo, b1.m> {
            override fun j(p: EditAwardInfo): b1.m? {
                EditAwardAction(this@AwardPoolActivity, award).invoke(p)
                return null
            }
        }, action(ShowAwardDialogAction(this))).also { it.show() }
    }

    /** A no-argument action as the app's dialogs take it. */
    private fun action(block: () -> Any?) = object : b1.t.b.a<b1.m> {
        // Runs the block and drops its result, returning null whatever it gave.
        override fun a(): b1.m? {
            block()
            return null
        }
    }
}
