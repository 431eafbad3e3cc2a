package app.attention.state

import androidx.constraintlayout.widget.ConstraintLayout
import app.base.ViewUtils
import com.airbnb.lottie.LottieAnimationView

/**
 * The row of trees the watering car plants in tree_root: one Lottie tree per slot of the level (gameLevel's
 * levelOffset), alternating between two heights, half a screen apart. lastAnimationView is the tree growing now.
 */
class TreeBubbleFactory(@JvmField val treeRoot: ConstraintLayout, @JvmField val gameLevel: TreeLayout) {

    /** The tree growing now; pause and resume act on it. */
    @JvmField
    var lastAnimationView: LottieAnimationView? = null

    var currentIndex = 0

    /** The frames in which a tree grows, then the frames of its flowering once grown (ShowFlowerAction). */
    val growFrames = intArrayOf(0, 150)

    @JvmField
    val highRange = intArrayOf(151, 199)

    /** The car stops this far left of a tree's x. */
    val negativeOffset: Lazy<Float> = lazy { -ViewUtils.dpToPixels(60f * 1.6f) }

    val rootLayout: ConstraintLayout
        get() = treeRoot

    val bubbleViews: List<LottieAnimationView> by lazy {
        val screenWidth = ViewUtils.getScreenWidth()
        val screenHeight = ViewUtils.getScreenHeight()
        val treeWidth = (gameLevel.`treeWidth$delegate`.value as Number).toInt()
        val treeHeight = (gameLevel.`treeHeight$delegate`.value as Number).toInt()
        (0 until gameLevel.levelOffset).map { index ->
            LottieAnimationView(treeRoot.context).apply {
                imageAssetsFolder = gameLevel.`imageFolder$delegate`.value as String
                setAnimation((gameLevel.`treeImageRes$delegate`.value as Number).toInt())
                layoutParams = ConstraintLayout.LayoutParams(treeWidth, treeHeight).apply {
                    startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                    topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                    marginStart = (screenWidth / 3 + index * screenWidth / 2) - treeWidth / 2
                    topMargin = (BOTTOM_RATIOS[index % 2] * screenHeight).toInt() - treeHeight
                }
                treeRoot.addView(this)
            }
        }
    }

    companion object {
        /** The bottoms of the trees in even and odd slots, as fractions of the screen height. */
        @JvmField
        val BOTTOM_RATIOS = floatArrayOf(0.78f, 0.9f)
    }
}
