/*
 * Builds two tabs, position 0 for distribution and 1 for progress, and swaps the matching fragment
 * into one container on each tab pick. After recreation, the restored fragment decides which tab
 * is selected.
 */
package tech.velvivan.jalrivia.liveclass.ui.activities

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.base.BaseActivity
import app.liveclass.service.stop.StatisticsStopServiceAction
import com.google.android.material.tabs.TabLayout
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.liveclass.ui.fragments.DistributionFragment
import tech.velvivan.jalrivia.liveclass.ui.fragments.TeachingProgressFragment

/**
 * The live class's statistics, opened from LiveClassActivity (OpenStatisticsListener): the attention distribution and
 * the teaching progress as two tabs; ending the class here stops the teacher service and goes back to /app/main
 * (StatisticsStopServiceAction).
 */
class StatisticsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.liveclass_activity_statistics)
        hideNorvoTor()
        findViewById<View>(R.id.tv_end_live_class).setOnClickListener { StatisticsStopServiceAction(this).invoke() }
        val tabs = findViewById<TabLayout>(R.id.tab_statistics)
        tabs.addTab(tabs.newTab().setText(R.string.liveclass_statistics_distribution))
        tabs.addTab(tabs.newTab().setText(R.string.liveclass_statistics_progress))
        // Selecting before the listener is added keeps a restored progress tab from being replaced
        // by a new fragment.
        if (supportFragmentManager.findFragmentById(R.id.fragment_statistics) is TeachingProgressFragment) tabs.getTabAt(1)?.select()
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Each pick makes a new fragment, so a tab's state is not kept across switches.
            override fun onTabSelected(tab: TabLayout.Tab) = show(if (tab.position == 0) DistributionFragment() else TeachingProgressFragment())
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            // Re-tapping the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Only on first creation; otherwise the fragment manager restores the fragment that was
        // shown.
        if (savedInstanceState == null) show(DistributionFragment())
    }

    private fun show(fragment: Fragment) {
        // Replace removes the other tab's fragment from the container.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_statistics, fragment).commit()
    }
}
