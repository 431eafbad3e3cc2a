/*
 * Menu screen of the account security graph. It shares ManagePasswordViewModel with the activity's
 * other fragments, so they all see the same loading state and user repository. Changing the phone
 * and changing the password navigate by the graph's actions with a flag argument; logout runs
 * through the view model and then the activity's callback.
 */
package tech.velvivan.jalrivia.user.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.account.viewmodel.ManagePasswordViewModel
import app.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.user.ui.activities.AccountSecurityActivity
import tech.velvivan.jalrivia.user.ui.security.dropdown.AccountSecurityCallback
import tech.velvivan.jalrivia.user.ui.activities.AccountSecurityHost

/** The account security menu: the logged-in phone, change it, change the password, log out. */
class AccountSecurityFragment : Fragment() {
    private val viewModel: ManagePasswordViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.user_fragment_account_security, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val nav = NavHostFragment.findNavController(this)
        // The phone shown is the current user's username; with no user the text is set to null and
        // stays empty.
        view.findViewById<TextView>(R.id.text_mobile).text = viewModel.userRepository.getCurrentUser()?.username
        view.findViewById<View>(R.id.btn_change_mobile).setOnClickListener {
            // The argument key must match the name the destination reads from its arguments.
            nav.navigate(R.id.user_action_to_verifyMobile, bundleOf("isChangeMobile" to true))
        }
        view.findViewById<View>(R.id.btn_change_password).setOnClickListener {
            nav.navigate(R.id.user_action_to_managePassword, bundleOf("isOldPasswordKnown" to true))
        }
        view.findViewById<View>(R.id.btn_logout).setOnClickListener {
            // The callback reaches the activity through AccountSecurityHost and runs only when the
            // view model's logout calls back.
            val callback = AccountSecurityCallback(AccountSecurityHost(requireActivity() as AccountSecurityActivity))
            viewModel.logout { callback.invoke() }
        }
        // Observed with the view's lifecycle, so the observer goes when the view is destroyed; it
        // drives the activity's loading dialog, which needs the host to be a BaseActivity.
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) (requireActivity() as BaseActivity).showLoading() else (requireActivity() as BaseActivity).dismissLoading()
        }
    }
}
