/*
 * Captures the flight area's window position and usable size on the owner fragment. It then
 * records a badge anchor for each student from the on-screen position of that student's list row
 * image. Finally it creates one badge per recorded student in the game layout, with a looping fire
 * animation, starting invisible and pinned by ConstraintSet margins taken from its anchor. Results
 * are written to the owner's originX, originY, stepWidth, height, studentPositions, studentViews
 * and constraintSet. It reads measured sizes and positions, so its values mean something only once
 * the views have been laid out.
 */
package app.diff

import android.view.View
import android.widget.Space
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import app.data.model.StudentData
import app.rocket.widget.StudentBadgeView
import com.airbnb.lottie.LottieAnimationView
import e.a.b.a.rocket.group.GroupStudentsAdapter
import tech.velvivan.jalrivia.full.R

class FireLayoutRunnable(private val owner: RocketGameFragment) : Runnable {
    override fun run() {
        val globalPos = IntArray(2)
        owner.requireView().findViewById<Space>(R.id.flight_area).getLocationInWindow(globalPos)
        owner.originX = globalPos[0]
        owner.originY = globalPos[1]
        owner.stepWidth = owner.requireView().findViewById<Space>(R.id.flight_area).width
        // Usable height leaves 130dp off the area's height; for example a 1000px area at density 2
        // gives 1000 - 260 = 740.
        owner.height = owner.requireView().findViewById<Space>(R.id.flight_area).height -
                ViewUtils.dpToPx(130f)

        owner.studentPositions.apply {
            owner.groupStudentsListAdapter.students.forEachIndexed { index: Int, studentData: StudentData ->
                if (index <= owner.groupStudentsListAdapter.itemCount - 1) {
                    val position = IntArray(2)
                    // The non-null cast needs a bound view holder at this layout position, so
                    // every listed student's row must currently be laid out.
                    val item = owner.requireView().findViewById<RecyclerView>(R.id.list_students)
                        .findViewHolderForLayoutPosition(index) as GroupStudentsAdapter.StudentViewHolder
                    item.itemView.findViewById<AppCompatImageView>(R.id.image_background)
                        .getLocationOnScreen(position)

                    // The anchor sits 7dp left of and 58dp above the row image; at density 2 an
                    // image at (300, 800) gives (286, 684). A repeated sn overwrites the earlier
                    // anchor.
                    put(
                        studentData.sn, intArrayOf(
                        position[0] - ViewUtils.dpToPx(7f),
                        position[1] - ViewUtils.dpToPx(58f)
                    ))
                }
            }

            owner.constraintSet = ConstraintSet().apply {
                clone(owner.requireView().findViewById<ConstraintLayout>(R.id.layout_game))
            }

            this.forEach { (sn, position) ->
                owner.studentViews[sn] = StudentBadgeView(owner.requireContext()).apply {
                    id = View.generateViewId()
                    findViewById<LottieAnimationView>(R.id.fire).run {
                        setMinAndMaxFrame(45, 50)
                        frame = 45
                        speed = 1f
                        // A repeat count of -1 loops frames 45 to 50 without end.
                        repeatCount = -1
                        playAnimation()
                    }
                    owner.requireView().findViewById<ConstraintLayout>(R.id.layout_game).addView(this)
                    alpha = 0f

                    owner.constraintSet.apply {
                        // Re-cloning on each pass picks up the badge just added and the
                        // constraints applied for earlier badges, so applyTo starts from the
                        // layout's current state.
                        clone(owner.requireView().findViewById<ConstraintLayout>(R.id.layout_game))
                        connect(
                            id,
                            1,
                            ConstraintSet.PARENT_ID,
                            1,
                            position[0]
                        )
                        connect(
                            id,
                            ConstraintSet.TOP,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.TOP,
                            position[1]
                        )
                        applyTo(owner.requireView().findViewById<ConstraintLayout>(R.id.layout_game))
                    }
                }
            }
        }
    }
}
