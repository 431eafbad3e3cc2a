/*
 * Runs a two-handed gesture drill in which each half of the screen is given a different random
 * gesture mode, and each gesture detected on a side raises that side's progress by 20 until it
 * reaches 100. When both sides reach 100, the view model records a completion and the timer stops.
 * After half a second both bars reset and new modes are drawn. On first entry a guide dialog with
 * two looping Lottie demos is shown, with a GestureCompleteListener built from this activity; once
 * the guide has been shown, initData runs at once. Pause and resume are passed on to both
 * detectors.
 */
package tech.velvivan.jalrivia.training.dimension.gesture

import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.alibaba.android.arouter.facade.annotation.Route
import java.util.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.training.R
import tech.velvivan.jalrivia.training.dimension.ViewFactory
import tech.velvivan.jalrivia.training.dimension.base.BaseActivity
import tech.velvivan.jalrivia.training.dimension.game.GestureCompleteListener
import tech.velvivan.jalrivia.training.dimension.game.GestureMode
import tech.velvivan.jalrivia.training.dimension.guide.GuideDialogFragment
import tech.velvivan.jalrivia.training.extensions.animateProgress

@Route(path = "/training/gesture_game")
class GestureGameActivity : BaseActivity() {
    lateinit var tvScore: TextView
    lateinit var leftProgressBar: ProgressBar
    lateinit var rightProgressBar: ProgressBar
    lateinit var leftGesture: GestureDetectorView
    lateinit var rightGesture: GestureDetectorView
    val random = Random()
    /**
     * The number of GestureMode values; assignRandomGestures needs at least two, because it keeps
     * redrawing the right index until it differs from the left.
     */
    val gestureCount = GestureMode.values().size
    val gestures = GestureMode.values()

    /**
     * Per-side progress in steps of 20, so five detections take a side from 0 to 100.
     */
    var leftProgress = 0
    var rightProgress = 0

    override fun getLayoutId(): Int {
        return R.layout.training_activity_gesture_game
    }

    override fun initView() {
        tvScore = findViewById(R.id.tv_score_gesture_game)
        leftGesture = findViewById(R.id.left_gesture_detector)
        rightGesture = findViewById(R.id.right_gesture_detector)

        leftProgressBar = findViewById(R.id.progress_left_gesture_game)
        rightProgressBar = findViewById(R.id.progress_right_gesture_game)

        // Rewrites the score label through the format string every time the view model's score
        // changes.
        viewModel.score.observe(this) {
            tvScore.text = getString(R.string.training_score_with_format, it)
        }

        // Skips the guide when it has already been shown; otherwise initData is not called here
        // and the dialog's listener takes over.
        if (viewModel.isGuideShown) {
            initData()
        } else {
            val guideImages = intArrayOf(R.drawable.training_img_gesture_guide)
            val viewFactory = ViewFactory(this)

            // guide view: shift animation on the left half, rotation animation on the right half
            val guideLottieView: ViewGroup = ConstraintLayout(viewFactory.context)
            guideLottieView.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )

            // A vertical guideline at 50% splits the container in half. The left animation is
            // constrained between the parent's start and the guideline, and the right one between
            // the guideline and the parent's end, so each is centred in its own half.
            val guideline = Guideline(viewFactory.context)
            guideline.id = viewFactory.guidelineId
            guideline.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                orientation = ConstraintLayout.LayoutParams.VERTICAL
                guidePercent = 0.5f
            }
            guideLottieView.addView(guideline)

            val leftLottie = LottieAnimationView(viewFactory.context)
            leftLottie.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = guideline.id
            }
            leftLottie.setAnimation(R.raw.training_left_shift)
            // Loops without end at three quarters speed until the dialog's view is gone.
            leftLottie.repeatCount = LottieDrawable.INFINITE
            leftLottie.speed = 0.75f
            leftLottie.playAnimation()
            guideLottieView.addView(leftLottie)

            val rightLottie = LottieAnimationView(viewFactory.context)
            rightLottie.layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = guideline.id
            }
            rightLottie.setAnimation(R.raw.training_left_rotation)
            rightLottie.repeatCount = LottieDrawable.INFINITE
            rightLottie.speed = 0.75f
            rightLottie.playAnimation()
            guideLottieView.addView(rightLottie)

            val guideDialog = GuideDialogFragment(guideImages, guideLottieView)
            guideDialog.completeListener = GestureCompleteListener(this)
            guideDialog.show(supportFragmentManager, GuideDialogFragment::class.java.simpleName)
        }
    }

    /**
     * Starts both detectors' animations after the base class has run its own start logic.
     */
    override fun onTrainingStart() {
        super.onTrainingStart()
        // 启动gesture detector
        leftGesture.startAnimation()
        rightGesture.startAnimation()
    }

    /**
     * startTraining runs before the listeners are attached, and gestures are assigned last, so
     * each detector has a mode set before its first use.
     */
    override fun initData() {
        super.initData()
        startTraining()

        leftGesture.setOnGestureDetectListener {
            // The guard keeps progress from passing 100. For example, at 80 a detection makes it
            // 100 and calls checkProgress, and later detections on that side are ignored until the
            // reset.
            if (leftProgress < 100) {
                leftProgress += 20
                leftProgressBar.animateProgress(leftProgress)
                checkProgress()
            }
        }

        rightGesture.setOnGestureDetectListener {
            if (rightProgress < 100) {
                rightProgress += 20
                rightProgressBar.animateProgress(rightProgress)
                checkProgress()
            }
        }

        // assign gestures
        assignRandomGestures()
    }

    fun checkProgress() {
        // Both sides must equal exactly 100, which the 20-step increments from 0 always land on.
        if (leftProgress == 100 && rightProgress == 100) {
            viewModel.complete()
            timer.stop()

            // reset progress after a short delay and assign new gestures
            lifecycleScope.launch {
                delay(500L)
                leftProgress = 0
                rightProgress = 0
                leftProgressBar.progress = leftProgress
                rightProgressBar.progress = rightProgress

                assignRandomGestures()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        leftGesture.pauseAnimation()
        rightGesture.pauseAnimation()
    }

    override fun onResume() {
        super.onResume()
        leftGesture.resumeAnimation()
        rightGesture.resumeAnimation()
    }

    /**
     * The left index is drawn uniformly, and the right index is redrawn until it differs, so the
     * two sides never share a mode. For example, if left is 2 and right first draws 2, it draws
     * again.
     */
    fun assignRandomGestures() {
        val leftIndex = random.nextInt(gestureCount)
        var rightIndex: Int
        do {
            rightIndex = random.nextInt(gestureCount)
        } while (leftIndex == rightIndex)

        leftGesture.setGestureMode(gestures[leftIndex])
        rightGesture.setGestureMode(gestures[rightIndex])
    }
}
