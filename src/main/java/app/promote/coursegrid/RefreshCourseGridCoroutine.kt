/*
 * Shows a list of courses in a fragment's grid and wires up taps on it. The first call builds a
 * CourseGridAdapter and attaches it to the RecyclerView. Later calls compute a DiffUtil result off
 * the main thread and apply it to the existing adapter. Every call then replaces the click
 * listener and may move focus to the grid.
 */
package app.promote.coursegrid

import android.content.Intent
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils as AppFlags
import app.course.model.OuterCourseModel
import e.a.b.c0.n.grid.CourseDiffCallback
import e.a.b.c0.n.grid.CourseGridAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.velvivan.jalrivia.full.R
import tech.velvivan.jalrivia.promote.ui.activities.CourseMainActivity
import tech.velvivan.jalrivia.promote.ui.fragments.PromoteCourseFragment

suspend fun refreshCourseGrid(
    fragment: PromoteCourseFragment,
    courses: List<OuterCourseModel>
) {

    val courseGridAdapter = fragment.adapter
    if (courseGridAdapter == null) {
        // 创建adapter
        fragment.adapter = CourseGridAdapter(fragment.requireContext(), courses)
        fragment.requireView().findViewById<RecyclerView>(R.id.grid_promote_main)
            .adapter = fragment.adapter
    } else {

        // The diff runs on Dispatchers.Default with move detection on. dispatchUpdatesTo runs
        // after withContext returns, back on the caller's dispatcher.
        withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(
                CourseDiffCallback(
                    courseGridAdapter.courses,
                    courses
                ), true
            )

        }.dispatchUpdatesTo(courseGridAdapter)
        // The diff callback above reads the adapter's old list, so the new list is assigned only
        // after the diff has been computed.
        courseGridAdapter.courses = courses

    }

    // 设置课程点击事件监听
    fragment.adapter?.onItemClickListener = { pos ->
        val course = courses[pos]
        if (course.locked) {
            // pos indexes into the courses passed to this call, which is why the listener is
            // reassigned on every refresh. Locked courses only get this toast.
            Toast.makeText(
                fragment.requireContext(),
                R.string.promote_promote_course_not_ready,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The title and promote type come from the fragment's nav args, and the id comes from
            // the tapped course.
            val activity = fragment.requireActivity()
            val intent = Intent(activity, CourseMainActivity::class.java)
            intent.putExtras(
                bundleOf(
                    "extras_course_title" to fragment.navArgs.value.extrasGroupLabel,
                    "extras_course_id" to course.courseId,
                    "extra_promote_type" to fragment.navArgs.value.extrasGroupCategory
                )
            )
            activity.startActivity(intent)
        }
    }

    // 让课程网格获取焦点
    if (AppFlags.enabled) {
        fragment.requireView().findViewById<RecyclerView>(R.id.grid_promote_main)
            .requestFocus()
    }
}
