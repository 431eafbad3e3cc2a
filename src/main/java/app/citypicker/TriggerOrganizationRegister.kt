/*
 * Shows a loading state while the view model registers, then hides it and navigates to the success
 * or the failure destination with an empty bundle.
 */
package app.citypicker

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.user.ui.fragments.RegisterStep2Fragment

suspend fun RegisterStep2Fragment.triggerOrganizationRegister() {
  showLoading()
  val success = viewModel.triggerRegister()
  hideLoading()
  val action = if (success) R.id.user_action_to_success else R.id.user_action_to_failure
  val data = Bundle().apply { }
  NavHostFragment.findNavController(this).navigate(action, data)
}
