package tech.velvivan.jalrivia.promote.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseActivity
import app.course.model.InnerCourseModel
import app.course.model.NestedInfo
import app.promote.viewmodel.FocusPromoteViewModel
import app.promote.viewmodel.promoteCourseInfo
import app.promote.ui.timeline.TimelineDecoration
import e.a.b.c0.n.grid.PromoteCourseAdapter
import e.a.b.c0.n.menu.MenuIndexSelectedAction
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import tech.velvivan.componentbase.data.model.PromoteType
import tech.velvivan.jalrivia.full.R

/**
 * A promote course opened from the course grid: the menu of its nested courses beside the page of the chosen one
 * (CourseNestedFragment, or CourseReportFragment for the report entry; both share this activity's FocusPromoteViewModel).
 */
class CourseMainActivity : BaseActivity() {
    private val viewModel by viewModel<FocusPromoteViewModel>()
    private lateinit var host: NavHostFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.promote_activity_course_main)
        title = intent.getStringExtra("extras_course_title")
        val category = intent.getIntExtra("extra_promote_type", 0)
        viewModel.promoteType = PromoteType.values().first { it.type == category }
        host = NavHostFragment()
        supportFragmentManager.beginTransaction().replace(R.id.promote_nav_host, host).setPrimaryNavigationFragment(host).commitNow()
        val menu = findCachedView(R.id.list_course_menu) as RecyclerView
        menu.layoutManager = LinearLayoutManager(this)
        viewModel.courses.observe(this) { course ->
            while (menu.itemDecorationCount > 0) menu.removeItemDecorationAt(0)
            menu.addItemDecoration(TimelineDecoration(this, course))
            menu.adapter = PromoteCourseAdapter(this, course, MenuIndexSelectedAction(this, this, course) as (Int) -> Unit)
            navigateToNestedCourse(course, course.currentIndex)
        }
        loadCourse()
    }

    private fun loadCourse() {
        lifecycleScope.launch { promoteCourseInfo(viewModel, intent.getLongExtra("extras_course_id", 0L)) }
    }

    /** An item the course page started for a result has ended: its record may have opened the next item, so the course reloads. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadCourse()
    }

    fun findCachedView(id: Int): View = findViewById(id)

    fun navigateToNestedCourse(course: InnerCourseModel, index: Int) {
        // The menu's last entry is the course's report (NestedReport); the others are its nested courses
        host.navController.setGraph(R.xml.promote_nav_course, bundleOf("extras_course_index" to index))
        if (course.nestedInfoList[index] is NestedInfo.NestedReport) host.navController.navigate(R.id.promote_courseReportFragment)
    }
}
