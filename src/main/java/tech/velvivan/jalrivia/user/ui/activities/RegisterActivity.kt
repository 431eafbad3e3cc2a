/*
 * Hosts the register graph in a NavHostFragment made the primary navigation fragment, so back
 * presses move through the graph's pages before they leave the activity.
 */
package tech.velvivan.jalrivia.user.ui.activities

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import tech.velvivan.jalrivia.full.R

/** Registers an organization: the form (RegisterStep2Fragment), then its success or failure page. */
class RegisterActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_nav_host)
        // On recreation the fragment manager restores the host and its back stack, so adding a new
        // host here would restart the form.
        if (savedInstanceState != null) return
        val host = NavHostFragment.create(R.xml.user_nav_register)
        supportFragmentManager.beginTransaction().replace(R.id.user_nav_host, host).setPrimaryNavigationFragment(host).commitNow()
    }
}
