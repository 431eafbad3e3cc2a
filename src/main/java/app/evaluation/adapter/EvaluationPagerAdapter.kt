/*
 * Gives a ViewPager2 one page per route string, and builds each page as the Fragment that ARouter
 * navigation yields for that path.
 */
package app.evaluation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.alibaba.android.arouter.launcher.ARouter

class EvaluationPagerAdapter(
    activity: FragmentActivity,
    private val routes: Array<String>
) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {

    override fun getItemCount(): Int = routes.size

    /**
     * The position indexes routes directly; a route that does not yield a Fragment makes the cast
     * throw.
     */
    override fun createFragment(position: Int): Fragment =
        ARouter.getInstance().build(routes[position]).navigation() as Fragment
}
