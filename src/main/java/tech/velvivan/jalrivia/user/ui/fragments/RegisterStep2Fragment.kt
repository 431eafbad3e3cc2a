/*
 * Each field's watcher copies its text straight into the activity-scoped RegisterViewModel, so the
 * view model rather than the views holds the form. The region label is rebuilt from the selected
 * country, province and city whenever any of the three LiveData changes. The send-code button's
 * enabled state and label follow sendEnabled and countdownSeconds. Send and submit each launch a
 * coroutine in the fragment's lifecycleScope, one calling sendRegisterCaptcha with the stored
 * mobile and the other triggerOrganizationRegister; error messages arrive as toasts.
 */
package tech.velvivan.jalrivia.user.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.viewmodel.RegisterViewModel
import app.base.BaseActivity
import app.citypicker.CityPickerFragment
import app.citypicker.triggerOrganizationRegister
import app.common.lifecycle.bindLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.full.R

/** The organization register form: name, region (CityPickerFragment), contact, phone with its code, password. */
class RegisterStep2Fragment : Fragment() {
    /**
     * sharedViewModel from Koin gives the activity's instance, shared with the other fragments of
     * that activity.
     */
    val viewModel: RegisterViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_fragment_register_step2, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val region = view.findViewById<TextView>(R.id.tv_region)
        val send = view.findViewById<Button>(R.id.btn_send_code)
        val submit = view.findViewById<View>(R.id.btn_submit)
        view.findViewById<EditText>(R.id.et_name).afterChanged { viewModel.name = it }
        view.findViewById<EditText>(R.id.et_contact).afterChanged { viewModel.contact = it }
        // Only the mobile field recomputes canSubmit here; the other fields just store their text.
        view.findViewById<EditText>(R.id.et_mobile).afterChanged { viewModel.mobile = it; viewModel.updateCanSubmit() }
        view.findViewById<EditText>(R.id.et_code).afterChanged { viewModel.captcha = it }
        view.findViewById<EditText>(R.id.et_password).afterChanged { viewModel.password = it }
        // The picker opens as a dialog in this fragment's child fragment manager under the tag
        // "city_picker".
        region.setOnClickListener { CityPickerFragment().show(childFragmentManager, "city_picker") }
        // The lambda ignores its argument and reads the three selections from the view model. It
        // drops nulls and joins the names with spaces, so a country and city with no province give
        // "country city".
        val regionText = { _: Any? ->
            region.text = listOfNotNull(viewModel.selectedCountry, viewModel.selectedProvince, viewModel.selectedCity).joinToString(" ") { it.name }
        }
        // The same lambda observes all three levels, so a change at any one level redraws the
        // whole label.
        viewModel.countryLiveData.observe(viewLifecycleOwner, regionText)
        viewModel.provinceLiveData.observe(viewLifecycleOwner, regionText)
        viewModel.cityLiveData.observe(viewLifecycleOwner, regionText)
        viewModel.canSubmit.observe(viewLifecycleOwner) { submit.isEnabled = it }
        viewModel.sendEnabled.observe(viewLifecycleOwner) {
            send.isEnabled = it
            // The label goes back to the send text only when sending is enabled again; while
            // disabled, the countdown observer owns the label.
            if (it) send.setText(R.string.user_send_code)
        }
        viewModel.countdownSeconds.observe(viewLifecycleOwner) {
            // The countdown label shows only while sendEnabled is explicitly false. A null value,
            // before sendEnabled is first set, leaves the label alone.
            if (viewModel.sendEnabled.value == false) send.text = getString(R.string.user_code_countdown, it)
        }
        viewModel.errorMessages.bindLifecycle(viewLifecycleOwner, onNext = { toast(it) })
        // The number sent is viewModel.mobile, the last text the mobile watcher stored, not a
        // fresh read of the field.
        send.setOnClickListener { lifecycleScope.launch { viewModel.sendRegisterCaptcha(viewModel.mobile) } }
        submit.setOnClickListener { lifecycleScope.launch { triggerOrganizationRegister() } }
    }

    /**
     * Both loading helpers cast the host to BaseActivity, so they throw under any other activity.
     */
    fun showLoading() = (requireActivity() as BaseActivity).showLoading()

    fun hideLoading() = (requireActivity() as BaseActivity).dismissLoading()
}
