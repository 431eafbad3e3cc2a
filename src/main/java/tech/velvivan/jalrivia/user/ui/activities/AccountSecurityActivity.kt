package tech.velvivan.jalrivia.user.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.base.BaseActivity
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import tech.velvivan.jalrivia.full.R

/**
 * Account security: change the phone, change the password, log out; opened with START_DESTINATION_ID (a global
 * action of its graph, as the login screen's "forgot password") it starts at that action's destination instead.
 */
@Route(path = "/user/security")
class AccountSecurityActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.user_activity_nav_host)
        if (savedInstanceState != null) return
        val host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(R.id.user_nav_host, host).setPrimaryNavigationFragment(host).commitNow()
        val graph = host.navController.navInflater.inflate(R.xml.user_nav_account_security)
        val action = graph.getAction(intent.getIntExtra(START_DESTINATION_ID, 0))
        if (action != null) graph.startDestination = action.destinationId
        host.navController.setGraph(graph, action?.defaultArguments)
    }

    companion object {
        const val START_DESTINATION_ID = "START_DESTINATION_ID"

        /** After a logout: the login screen in a fresh task. */
        @JvmStatic
        fun logoutAndNavigate(activity: Activity) {
            ARouter.getInstance().build("/user/login")
                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .navigation(activity)
            activity.finish()
        }
    }
}
