/*
 * Runs a two-sided gesture round on top of the evaluation activity base. Each side has a detector
 * view showing a randomly chosen gesture, and every detected gesture fills that side's bar by 20.
 * When both bars reach 100, the score counter rises and a correct sound plays. Half a second
 * later, both sides reset and get new gestures. A guide dialog may be shown first, and the base
 * class's pause, resume and stop hooks drive the detector animations and listeners.
 */
package tech.velvivan.jalrivia.course.dimension.gesture

import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.shared.course.common.animateProgressTo
import app.shared.course.common.game.GuideContentFactory
import app.course.base.BaseEvaluationActivity
import app.shared.course.common.game.gesture.GestureModes
import app.shared.course.common.game.gesture.GuideDismissListener
import dialog.guide.GuideDialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.alibaba.android.arouter.facade.annotation.Route
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R
import kotlin.math.min
import kotlin.random.Random

@Route(path = "/course/gesture_game")
internal class GestureGameActivity : BaseEvaluationActivity() {

    /**
     * Percent filled per side, changed only in steps of 20 from 0 to 100, so five detected
     * gestures fill a side (0, 20, 40, 60, 80, 100).
     */
    private var leftProgress = 0
    private var rightProgress = 0
    private lateinit var tvScore: TextView
    private lateinit var leftProgressBar: ProgressBar
    private lateinit var rightProgressBar: ProgressBar
    private lateinit var leftGesture: GestureDetectorView
    private lateinit var rightGesture: GestureDetectorView

    override fun getLayoutId() = R.layout.course_activity_gesture_game

    override fun initViews() {
        tvScore = findViewById(R.id.tv_score_gesture_game)
        leftGesture = findViewById(R.id.left_gesture_detector)
        rightGesture = findViewById(R.id.right_gesture_detector)
        leftProgressBar = findViewById(R.id.progress_left_gesture_game)
        rightProgressBar = findViewById(R.id.progress_right_gesture_game)

        // The score label follows the view model counter, so every later change to it, including
        // the one in checkProgress, updates the text.
        viewModel.counter.observe(this) { count ->
            tvScore.text = getString(R.string.course_score_with_format, count)
        }

        val prefsHelper = viewModel.repository.sharedPreferences
        // When the flag is true, the guide is skipped and the game starts at once. When it is
        // false, the guide dialog is built and the start is left to its finish listener.
        val showGuide = prefsHelper.getBoolean("key_gesture_show_guide")
        if (!showGuide) {
            val guideImages = intArrayOf(R.drawable.course_img_gesture_guide)
            // The guideline needs a view id so both animations can constrain to it; the id is
            // derived from a fixed string's hash code.
            val guidelineId = ("guideline_" + GuideContentFactory::class.java.simpleName).hashCode()
            // Guide content: two looping animations on either side of a vertical centre guideline
            val content: ViewGroup = ConstraintLayout(this)
            content.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            // A vertical guideline at 50% width splits the guide content into left and right
            // halves.
            val guideline = Guideline(this)
            guideline.id = guidelineId
            guideline.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                orientation = ConstraintLayout.LayoutParams.VERTICAL
                guidePercent = 0.5f
            }
            content.addView(guideline)
            content.addView(
                LottieAnimationView(this).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // The left animation spans from the parent start to the guideline, which
                        // centres it in the left half.
                        endToEnd = guideline.id
                    }
                    setAnimation(R.raw.course_left_shift)
                    repeatCount = ValueAnimator.INFINITE
                    speed = 0.75f
                    playAnimation()
                }
            )
            content.addView(
                LottieAnimationView(this).apply {
                    layoutParams = ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.WRAP_CONTENT,
                        ConstraintLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                        topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                        bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                        // The right animation spans from the guideline to the parent end, which
                        // centres it in the right half.
                        startToStart = guideline.id
                    }
                    setAnimation(R.raw.course_left_rotation)
                    repeatCount = ValueAnimator.INFINITE
                    speed = 0.75f
                    playAnimation()
                }
            )
            val guideDialog = GuideDialogFragment(guideImages, content)
            // Dismissal is handled by GuideDismissListener bound to this activity; startGame is
            // not called on this branch.
            guideDialog.setOnFinishListener(GuideDismissListener(this))
            guideDialog.show(supportFragmentManager, GuideDialogFragment::class.java.simpleName)
        } else {
            startGame()
        }
    }

    override fun onGamePause() {
        super.onGamePause()
        leftGesture.pauseAnimation()
        rightGesture.pauseAnimation()
    }

    override fun onGameResume() {
        super.onGameResume()
        leftGesture.playAnimation()
        rightGesture.playAnimation()
    }

    override fun onGameStop() {
        // Listeners are cleared before super.onGameStop, so no further gesture can change progress
        // once the game ends.
        leftGesture.setOnGestureDetectListener(null)
        rightGesture.setOnGestureDetectListener(null)
        leftGesture.resetAnimation()
        rightGesture.resetAnimation()
        super.onGameStop()
    }

    override fun onGameStart() {
        super.onGameStart()
        // Each detection adds 20 and animates the bar. The < 100 guard ignores extra gestures once
        // a side is full, for example while the other side catches up or during the reset delay.
        leftGesture.setOnGestureDetectListener {
            if (leftProgress < 100) {
                leftProgress += 20
                leftProgressBar.animateProgressTo(leftProgress)
                checkProgress()
            }
        }
        rightGesture.setOnGestureDetectListener {
            if (rightProgress < 100) {
                rightProgress += 20
                rightProgressBar.animateProgressTo(rightProgress)
                checkProgress()
            }
        }
        // Gestures are assigned only after both listeners are attached.
        refreshGestures()
    }

    private fun checkProgress() {
        // A round counts as complete only when both sides are full at the same time.
        if (leftProgress == 100 && rightProgress == 100) {
            val model = viewModel
            model.setCount(0)
            // The counter is read after setCount(0) and raised by 3, capped at 100 (98 becomes
            // min(101, 100) = 100). A null value leaves it untouched.
            val count = model.counter.value
            if (count != null) {
                model.counter.value = min(count + 3, 100)
            }
            audioController.playCorrect()
            // The 500 ms delay keeps the full bars visible before the reset. The coroutine runs in
            // lifecycleScope, so it is cancelled if the activity is destroyed. Progress is zeroed
            // before new gestures are chosen, which reopens the listeners' guards.
            lifecycleScope.launch {
                delay(500)
                leftProgress = 0
                rightProgress = 0
                leftProgressBar.progress = 0
                rightProgressBar.progress = rightProgress
                refreshGestures()
            }
        }
    }

    /**
     * Picks one gesture per side, independently, from the GestureModes left and right lists;
     * random throws if a list is empty.
     */
    private fun refreshGestures() {
        val random = Random
        val gestureTypeLeft = GestureModes.leftGestures.random(random)
        val gestureTypeRight = GestureModes.rightGestures.random(random)
        leftGesture.setGestureType(gestureTypeLeft)
        rightGesture.setGestureType(gestureTypeRight)
    }
}
