/*
 * Copies the navigation arguments into the activity-scoped ManagePasswordViewModel before wiring
 * the form. Each edit re-runs validateInputs on all three fields, canSubmit drives the submit
 * button, and errorSubject messages become toasts. Submit sets loading and runs changePassword in
 * the fragment's lifecycleScope with the old and new text. The block handed to changePassword
 * picks its ending by skipOldPassword: it either toasts and finishes the activity, or logs out and
 * then hands over to AccountSecurityCallback.
 */
package tech.velvivan.jalrivia.user.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.account.viewmodel.ManagePasswordViewModel
import app.account.viewmodel.changePassword
import app.citypicker.ManagePasswordFragmentArgs
import app.common.lifecycle.bindLifecycle
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.user.ui.activities.AccountSecurityActivity
import tech.velvivan.jalrivia.user.ui.security.dropdown.AccountSecurityCallback
import tech.velvivan.jalrivia.user.ui.activities.AccountSecurityHost

/**
 * Sets a new password: with the old one (a logged-in change, then a new login), or without it by the verified
 * phone and code (forgot password, then back to the login screen).
 */
class ManagePasswordFragment : Fragment() {
    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments of that
     * activity see the same fields set below.
     */
    private val viewModel: ManagePasswordViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_fragment_manage_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = ManagePasswordFragmentArgs.fromBundle(requireArguments())
        // skipOldPassword is the inverse of the argument, so isOldPasswordKnown = false gives
        // skipOldPassword = true.
        viewModel.skipOldPassword = !args.isOldPasswordKnown
        // A missing account or captcha argument becomes an empty string rather than null.
        viewModel.account = args.account.orEmpty()
        viewModel.email = args.captcha.orEmpty()
        val old = view.findViewById<EditText>(R.id.et_old_password)
        val new = view.findViewById<EditText>(R.id.et_new_password)
        val again = view.findViewById<EditText>(R.id.et_confirm_password)
        val submit = view.findViewById<View>(R.id.btn_submit)
        // When the old password is not known, the old field is GONE and cannot be typed into. Its
        // empty text is then what validateInputs and changePassword receive.
        old.visibility = if (args.isOldPasswordKnown) View.VISIBLE else View.GONE
        for (field in listOf(old, new, again)) {
            // A change in any field checks all current values in the order new, confirm, old. The
            // result therefore does not depend on which field changed.
            field.afterChanged { viewModel.validateInputs(new.text.toString(), again.text.toString(), old.text.toString()) }
        }
        // One check with empty strings before any typing gives canSubmit a chance to reflect the
        // empty form.
        viewModel.validateInputs("", "", "")
        viewModel.canSubmit.observe(viewLifecycleOwner) { submit.isEnabled = it }
        viewModel.errorSubject.bindLifecycle(viewLifecycleOwner, onNext = { toast(it) })
        submit.setOnClickListener {
            viewModel.loading.value = true
            lifecycleScope.launch {
                viewModel.changePassword(old.text.toString(), new.text.toString()) {
                    if (viewModel.skipOldPassword) {
                        toast(getString(R.string.user_password_reset))
                        requireActivity().finish()
                    } else {
                        // The cast throws ClassCastException if the host is not an
                        // AccountSecurityActivity.
                        val callback = AccountSecurityCallback(AccountSecurityHost(requireActivity() as AccountSecurityActivity))
            // callback.invoke is passed into logout, so it runs only when logout calls it back.
            viewModel.logout { callback.invoke() }
                    }
                }
            }
        }
    }
}
