package tech.velvivan.jalrivia.course.dimension.diff

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.course.finddiff.FindDiffItemProperty
import app.course.finddiff.FindDiffOptionAdapter

/** One cell of the find-difference grid: a 3×3 preview of its item (FindDiffOptionAdapter). */
class FindDiffGameItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val grid = RecyclerView(context).apply { layoutManager = GridLayoutManager(context, 3) }

    init {
        addView(grid)
    }

    /** The cell takes the taps itself; its preview only shows. */
    override fun onInterceptTouchEvent(ev: MotionEvent) = true

    fun setUpWithItemProperty(property: FindDiffItemProperty) {
        grid.adapter = FindDiffOptionAdapter(context, property)
    }
}
