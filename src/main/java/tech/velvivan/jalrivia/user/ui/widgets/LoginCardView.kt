/*
 * Builds the two tabs in code and adds their row at index 0, so it sits above any children the
 * card gets from XML. A tab tap first restyles both tabs through select, then calls whichever
 * callback the screen registered. With no callback registered, a tap only restyles. The student
 * tab starts selected without any callback firing.
 */
package tech.velvivan.jalrivia.user.ui.widgets

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import tech.velvivan.jalrivia.full.R

/** The login card: a student tab and a teacher tab over the card's own content; a tap on a tab selects it and tells the screen. */
class LoginCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    private var onStudentTabClicked: (() -> Any?)? = null
    private var onTeacherTabClicked: (() -> Any?)? = null
    /**
     * The tabs are built in property initializers, which run in declaration order before init, so
     * init can add them. Their lambdas read the callback fields at tap time, so setters called
     * after construction still take effect.
     */
    private val studentTab = tab(R.id.user_tab_student, R.string.user_tab_student) { onStudentTabClicked?.invoke() }
    private val teacherTab = tab(R.id.user_tab_teacher, R.string.user_tab_teacher) { onTeacherTabClicked?.invoke() }

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply {
            addView(studentTab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(teacherTab, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }, 0)
        select(studentTab)
    }

    fun setOnStudentTabClicked(action: () -> Any?) {
        onStudentTabClicked = action
    }

    fun setOnTeacherTabClicked(action: () -> Any?) {
        onTeacherTabClicked = action
    }

    private fun tab(id: Int, text: Int, onClick: () -> Unit) = TextView(context).apply {
        this.id = id
        setText(text)
        gravity = Gravity.CENTER
        // The padding is raw pixels, 24 above and below, with no density scaling.
        setPadding(0, 24, 0, 24)
        setOnClickListener {
            // The tab is restyled before onClick runs, so the screen's callback already sees the
            // new selection.
            select(this)
            onClick()
        }
    }

    private fun select(tab: TextView) {
        for (t in listOf(studentTab, teacherTab)) {
            // isSelected lets state-list colours or backgrounds in the tab mark the chosen one.
            t.isSelected = t == tab
            t.setTypeface(null, if (t == tab) Typeface.BOLD else Typeface.NORMAL)
        }
    }
}
