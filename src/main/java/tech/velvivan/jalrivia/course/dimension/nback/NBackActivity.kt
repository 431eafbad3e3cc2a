package tech.velvivan.jalrivia.course.dimension.nback

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.course.base.BaseEvaluationActivity
import app.course.nback.NBackGuideAction
import app.course.nback.NBackLaunchAction
import app.course.nback.ResourceIds
import app.course.nback.triggerNextFaceImage
import app.game.index.GameLevel
import com.alibaba.android.arouter.facade.annotation.Route
import dialog.guide.GuideDialogFragment
import kotlinx.coroutines.launch
import tech.velvivan.jalrivia.full.R
import kotlin.random.Random

/**
 * The 2-back face game (continuous attention): faces show one after another, and from the third on the player
 * answers whether the face is the one shown two faces before. The level picks the group of faces (ResourceIds).
 */
@Route(path = "/course/n_back")
class NBackActivity : BaseEvaluationActivity() {
    lateinit var ivFaceImage: ImageView
    lateinit var ivFeedback: ImageView
    lateinit var btnMatch: View
    lateinit var btnMismatch: View
    /** The faces shown so far, the last one on screen. */
    val shownFaces = ArrayList<Int>()
    var faceCount = 0

    override fun getLayoutId() = R.layout.course_activity_n_back

    override fun initViews() {
        ivFaceImage = findViewById(R.id.iv_face_image_n_back)
        ivFeedback = findViewById(R.id.iv_feedback_n_back)
        btnMatch = findViewById(R.id.btn_match_n_back)
        btnMismatch = findViewById(R.id.btn_mismatch_n_back)
        viewModel.counter.observe(this) {
            findViewById<TextView>(R.id.tv_score_n_back).text = getString(R.string.course_score_with_format, it)
        }
        if (viewModel.repository.sharedPreferences.getBoolean("key_face_show_guide", false)) {
            startGame()
        } else {
            GuideDialogFragment(intArrayOf(R.drawable.course_img_n_back_guide), null)
                .setOnFinishListener { NBackGuideAction(this).a() }
                .show(supportFragmentManager, GuideDialogFragment::class.java.simpleName)
        }
    }

    override fun onTrainingStarted() {
        super.onTrainingStarted()
        NBackLaunchAction(this).a()
    }

    companion object {
        @JvmStatic fun matchButton(activity: NBackActivity) = activity.btnMatch

        @JvmStatic fun mismatchButton(activity: NBackActivity) = activity.btnMismatch

        @JvmStatic fun faceView(activity: NBackActivity) = activity.ivFaceImage

        @JvmStatic fun showFace(activity: NBackActivity) {
            activity.ivFaceImage.visibility = View.VISIBLE
        }

        @JvmStatic fun hideFace(activity: NBackActivity) {
            activity.ivFaceImage.visibility = View.INVISIBLE
        }

        /** The next face: half the time (once there are two before it) the face of two faces back, else any of the level's group. */
        @JvmStatic fun nextFaceImageRes(activity: NBackActivity): Int {
            val faces = when (activity.viewModel.getProgress()) {
                GameLevel.ONE -> ResourceIds.groupOneIds
                GameLevel.TWO -> ResourceIds.groupTwoIds
                else -> ResourceIds.groupThreeIds
            }
            val shown = activity.shownFaces
            val face = if (shown.size >= 2 && Random.nextBoolean()) shown[shown.size - 2] else faces[Random.nextInt(faces.size)]
            shown.add(face)
            return face
        }

        /** Scores the answer for the face on screen against the one two faces back, then shows the next face. */
        @JvmStatic fun checkAnswer(activity: NBackActivity, isMatch: Boolean) {
            val shown = activity.shownFaces
            if (isMatch == (shown[shown.size - 1] == shown[shown.size - 3])) {
                activity.viewModel.increment()
                activity.audioController.playCorrect()
                activity.ivFeedback.setImageResource(R.drawable.training_ic_right)
            } else {
                activity.viewModel.decrement()
                activity.audioController.playWrong()
                activity.ivFeedback.setImageResource(R.drawable.training_ic_wrong)
            }
            activity.ivFeedback.animate().alpha(1f)
            activity.lifecycleScope.launch { activity.triggerNextFaceImage() }
        }
    }
}
