/*
 * Uses its own fragment-scoped PhoneLoginViewModel rather than a shared one. Text watchers report
 * the phone and the phone-and-code pair to it. phoneValid and countdown together set the send
 * button, loginEnabled sets the next button, and the toast, countdown and retry subjects put
 * messages on screen. Next builds a VerifyCodeCoroutine with two endings and runs it in the
 * fragment's lifecycleScope: it either pops back after a change, or navigates to the
 * manage-password step with the phone and code.
 */
package tech.velvivan.jalrivia.user.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import app.account.viewmodel.PhoneLoginViewModel
import app.account.viewmodel.VerifyCodeCoroutine
import app.account.viewmodel.sendCode
import app.citypicker.VerifyMobileFragmentArgs
import app.common.lifecycle.bindLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.jalrivia.full.R

/**
 * Checks a phone by the code sent to it: for a new login phone (isChangeMobile) the change is made here, else
 * (forgot password) the verified phone and code go on to the manage-password step.
 */
class VerifyMobileFragment : Fragment() {
    /**
     * viewModel() scopes this instance to the fragment, so its state is not shared with the other
     * steps.
     */
    private val viewModel: PhoneLoginViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_fragment_verify_mobile, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.codeRequested = VerifyMobileFragmentArgs.fromBundle(requireArguments()).isChangeMobile
        val mobile = view.findViewById<EditText>(R.id.et_mobile)
        val code = view.findViewById<EditText>(R.id.et_code)
        val send = view.findViewById<Button>(R.id.btn_send_code)
        val next = view.findViewById<Button>(R.id.btn_next)
        val tip = view.findViewById<TextView>(R.id.text_tip)
        // A phone edit updates both the phone-only and the pair state; a code edit updates only
        // the pair.
        mobile.afterChanged { viewModel.onPhoneChanged(it); viewModel.onPhoneAndCodeChanged(it, code.text.toString()) }
        code.afterChanged { viewModel.onPhoneAndCodeChanged(mobile.text.toString(), it) }
        // The send button is enabled only when the countdown is 0 (a null countdown counts as 0)
        // and phoneValid is true. With 42 seconds left it is disabled and shows the countdown text
        // for 42. At 0 with phoneValid still null it is disabled and shows the send text.
        val sendState = { _: Any? ->
            val left = viewModel.countdown.value ?: 0
            send.isEnabled = left == 0 && viewModel.phoneValid.value == true
            send.text = if (left > 0) getString(R.string.user_code_countdown, left) else getString(R.string.user_send_code)
        }
        // Both sources feed the same lambda, so the button is recomputed from both values
        // whichever one changes.
        viewModel.phoneValid.observe(viewLifecycleOwner, sendState)
        viewModel.countdown.observe(viewLifecycleOwner, sendState)
        viewModel.loginEnabled.observe(viewLifecycleOwner) { next.isEnabled = it }
        viewModel.toastSubject.bindLifecycle(viewLifecycleOwner, onNext = { toast(it) })
        // The countdown and retry messages share the tip line, so the later one replaces the
        // earlier.
        viewModel.countdownSubject.bindLifecycle(viewLifecycleOwner, onNext = { tip.setText(it) })
        viewModel.retrySubject.bindLifecycle(viewLifecycleOwner, onNext = { tip.setText(it) })
        send.setOnClickListener {
            // Clearing the tip first keeps a message from the previous attempt from staying on
            // screen.
            tip.text = ""
            viewModel.phoneValidated = true
            // The send runs in the view model's scope, not the fragment's, so it is not tied to
            // this view's lifecycle.
            viewModel.viewModelScope.launch { viewModel.sendCode(mobile.text.toString()) }
        }
        next.setOnClickListener {
            tip.text = ""
            viewModel.loading.value = true
            // The NavController is taken now, on the click, and the endings below use that one
            // reference.
            val nav = NavHostFragment.findNavController(this)
            lifecycleScope.launch {
                // The VerifyCodeCoroutine is built and then invoked at once with (). onVerified
                // passes keys that match ManagePasswordFragmentArgs; isOldPasswordKnown = false
                // there makes the next step skip the old password.
                VerifyCodeCoroutine(viewModel, mobile.text.toString(), code.text.toString(),
                    onSuccess = {
                        toast(getString(R.string.user_mobile_changed))
                        nav.popBackStack()
                    },
                    onVerified = { phone, captcha ->
                        nav.navigate(R.id.user_action_verify_to_managePassword,
                            bundleOf("isOldPasswordKnown" to false, "account" to phone, "captcha" to captcha))
                    })()
            }
        }
    }
}
