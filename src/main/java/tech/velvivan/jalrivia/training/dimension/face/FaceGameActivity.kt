/*
 * Runs a two-back face memory game: faces slide in one per round, and the player taps the button
 * only when the current face matches the one shown two rounds earlier. initViews binds views and
 * the score text, then either starts play directly or shows a guide dialog whose completion does
 * so. initAnimators builds the slide and fade animators and starts the coroutine loop in
 * launchGameJob; that loop and the click listener share roundCount, answered and recentFaces.
 * evaluateRound scores a round, either from a tap or when the answer window ends without one.
 * onPause cancels the loop; onResume may start it again with the same round state.
 */
package tech.velvivan.jalrivia.training.dimension.face

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route

import focus.course.app.training.R
import focus.course.app.training.ui.GuideHost
import focus.course.app.training.ui.GuideHostImpl
import focus.course.app.training.ui.guide.GuideDialogFragment
import focus.course.app.training.ui.base.TrainingBaseActivity

import java.util.Random

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Route(path = "/training/face_game")
class FaceGameActivity : TrainingBaseActivity() {
    /**
     * Each animator targets faceImageView and runs for 500 ms, matching the 500 ms delays in the
     * game loop.
     */
    private lateinit var slideOutAnimator: ObjectAnimator
    private lateinit var fadeInAnimator: ObjectAnimator
    private lateinit var slideInAnimator: ObjectAnimator
    private lateinit var fadeOutAnimator: ObjectAnimator

    /**
     * Kept so launchGameJob can skip starting a second loop while one is still active, and so
     * onPause can cancel it.
     */
    private var gameJob: Job? = null
    private lateinit var scoreView: TextView
    private lateinit var faceImageView: ImageView
    private lateinit var feedbackView: ImageView
    private lateinit var faceButton: ImageView

    /**
     * 上局ID，当前局ID，当前ID
     */
    private val recentFaces = IntArray(3)

    private val random = Random()

    /**
     * Pool of faces to draw from; with five entries, a plain random draw repeats the face from two
     * rounds back one time in five.
     */
    private val faceIds = arrayOf(
            R.drawable.training_face_game_head_1,
            R.drawable.training_face_game_head_2,
            R.drawable.training_face_game_head_3,
            R.drawable.training_face_game_head_4,
            R.drawable.training_face_game_head_5
    )



    /**
     * 轮数
     */
    private var roundCount = 0

    /**
     *  是否作答
     */
    private var answered = false

    override fun getLayoutId(): Int {
        return R.layout.training_activity_face_game
    }

    override fun initViews() {
        scoreView = findViewById(R.id.tv_score_face_game)
        faceImageView = findViewById(R.id.iv_face_image)
        feedbackView = findViewById(R.id.iv_feedback_face_game)
        faceButton = findViewById(R.id.iv_face_game_button)

        viewModel.score.observe(this, Observer {
            scoreView.text = getString(R.string.training_score_with_format, it)
        })

        // The game starts only through initAnimators, either now or from the guide's complete
        // callback, so the loop never runs while the guide is open.
        if (viewModel.isGuideShown) {
            initAnimators()
        } else {
            val imgIds = intArrayOf(
                    R.drawable.training_img_face_guide
            )

            val guideHost: GuideHost = GuideHostImpl(this)

            // Anchors the guide's button image to the bottom centre of the parent.
            val maskViewLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            maskViewLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            maskViewLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            maskViewLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            maskViewLayoutParams.bottomMargin = v.x.v_2.c(36f)

            val maskView = ImageView(guideHost.context).apply {
                layoutParams = maskViewLayoutParams
                setImageResource(R.drawable.training_ic_face_button)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }

            GuideDialogFragment(imgIds, maskView).apply {
                listener = object : GuideDialogFragment.Callback {
                    override fun complete() {
                        initAnimators()
                    }
                }
                show(this@FaceGameActivity.supportFragmentManager, GuideDialogFragment::class.java.simpleName)
            }
        }
    }

    override fun initAnimators() {
        super.initAnimators()
        // The face enters from one layout width to the right and leaves one width to the left.
        val offset = faceImageView.layoutParams.width.toFloat()
        slideOutAnimator = ObjectAnimator.ofFloat(faceImageView, "translationX", 0f, -offset).apply {
            duration = 500
        }
        fadeOutAnimator = ObjectAnimator.ofFloat(faceImageView, "alpha", 1f, 0f).apply {
            duration = 500
        }
        slideInAnimator = ObjectAnimator.ofFloat(faceImageView, "translationX", offset, 0f).apply {
            duration = 500
        }
        fadeInAnimator = ObjectAnimator.ofFloat(faceImageView, "alpha", 0f, 1f).apply {
            duration = 500
        }
        // Listeners are set before the loop starts.
        setupListeners()
        launchGameJob()
    }

    private fun launchGameJob() {
        // A cancelled job counts as completed, so after onPause a resume starts a fresh loop that
        // continues from the kept roundCount.
        if (gameJob == null || gameJob!!.isCompleted)
            gameJob = lifecycleScope.launch {
                // A tap marks the round answered and disables the button, so each round is scored
                // at most once.
                faceButton.setOnClickListener {
                    answered = true
                    faceButton.isEnabled = false
                    evaluateRound()
                }
                while (remainingRounds > 0) {
                    // Rounds 0 to 2 fill recentFaces in order at indexes 0, 1 and 2; later rounds
                    // shift the array left.
                    val id = if (roundCount <= 2) {
                        faceIds[random.nextInt(faceIds.size)].also {
                            recentFaces[roundCount % recentFaces.size] = it
                        }
                    } else {
                        // nextInt(100) gives 0 to 99, so 49 values force a repeat; adding the
                        // one-in-five chance of a random match gives about 0.49 + 0.51 × 0.2 ≈ 59%
                        // match rounds.
                        val nextIndex = random.nextInt(100)
                        if (nextIndex > 50) {
                            // Before the shift, index 1 holds the face from two rounds ago; after
                            // the shift it sits at index 0, opposite the new face at index 2.
                            recentFaces[1]
                        } else {
                            faceIds[random.nextInt(faceIds.size)]
                        }.also {
                            recentFaces[0] = recentFaces[1]
                            recentFaces[1] = recentFaces[2]
                            recentFaces[2] = it
                        }
                    }

                    faceImageView.setImageResource(id)
                    playInAnimation()
                    // The button is enabled only after the face has finished sliding in.
                    delay(500)
                    answered = false
                    faceButton.isEnabled = true
                    // The answer window is 2000 ms, so each round lasts 3000 ms, or 3500 ms when
                    // no tap came.
                    delay(2000)
                    faceButton.isEnabled = false
                    // With no tap, the round is scored as "not answered", which counts as right
                    // whenever the faces differ.
                    if (!answered) {
                        evaluateRound()
                        // This gives the feedback image time to show before the face leaves.
                        delay(500)
                    }
                    playOutAnimation()
                    delay(500)
                    roundCount++
                    if (roundCount >= 2) {
                        // After round 2, when roundCount reaches 2, the button fades in; rounds 0
                        // and 1 cannot be scored because there is no face two rounds back.
                        faceButton.visibility = View.VISIBLE
                        faceButton.animate().setDuration(500).alpha(1f)
                    }
                }
            }
    }

    private fun evaluateRound() {
        // From round 2 on, index 0 holds the face from two rounds back and index 2 holds the
        // current one.
        if (roundCount >= 2) {
            // 当前脸与两轮前相同时应作答，不同时不应作答
            val wrong = if (recentFaces[0] == recentFaces[2]) {
                !answered
            } else {
                answered
            }
            if (wrong) {
                showWrongFeedback()
            } else {
                showRightFeedback()
            }
            // The feedback image fades in here and fades out again in playOutAnimation.
            feedbackView.animate().setDuration(500).alpha(1f)
        }
    }

    /**
     * Updates the score through the view model, plays a sound and shows the tick image;
     * showWrongFeedback does the same for a wrong answer.
     */
    private fun showRightFeedback() {
        viewModel.onRightAnswer()
        feedbackSound.playRight()
        feedbackView.setImageResource(R.drawable.training_ic_right)
    }

    private fun showWrongFeedback() {
        viewModel.onWrongAnswer()
        feedbackSound.playWrong()
        feedbackView.setImageResource(R.drawable.training_ic_wrong)
    }

    /**
     * A new set is built each time, so the same slide and fade animators can be replayed every
     * round.
     */
    private fun playInAnimation() {
        AnimatorSet().apply {
            playTogether(slideInAnimator, fadeInAnimator)
            start()
        }
    }

    private fun playOutAnimation() {
        AnimatorSet().apply {
            playTogether(slideOutAnimator, fadeOutAnimator)
            start()
        }
        feedbackView.animate().alpha(0f)
    }

    override fun onPause() {
        super.onPause()
        // Stops the loop mid-round; roundCount and recentFaces are kept.
        gameJob?.cancel()
    }

    override fun onResume() {
        super.onResume()
        if (shouldResumeGame) {
            launchGameJob()
        }
    }
}
