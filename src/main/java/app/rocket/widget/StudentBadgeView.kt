/*
 * A badge that shows a student's name and a mini focus ball, and moves or fades through a small
 * state machine. Setting studentData refreshes the text and focus value, and when the online
 * status flips it calls handleAction with a reset or a hide. handleAction advances badgeState
 * through BadgeState.next, then either sets alphas directly or calls animateTo. animateTo cancels
 * any running move, measures the current window position and starts a one-second eased animation,
 * which BadgeMoveListener applies.
 */
package app.rocket.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import app.data.model.StudentData
import tech.velvivan.jalrivia.course.ui.widget.MiniNorvoTor
import tech.velvivan.jalrivia.full.R

/**
 * 动态显示的，表示学生名称和专注度的Badge，内容包括Name和MiniNorvoTor。
 *
 */
class StudentBadgeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var moveAnimator: ValueAnimator? = null

    private var badgeState = BadgeState.Offline

    var studentData: StudentData? = null
        set(value) {
            // A student counts as online only when data is present, connected, contacted and not
            // low on battery. Failing any one of these counts as offline.
            val isOnline = value != null && value.isConnected && !value.isNotContacted && !value.isLowBattery
            field = value
            findViewById<AppCompatTextView>(R.id.text_student_name).text = value?.name
            findViewById<MiniNorvoTor>(R.id.mini_focus_ball).setValue(
                value?.focusValue?.toDouble() ?: 0.0
            )
            // Only Offline-to-online and Online-to-offline changes act. With InTop or no change in
            // status, the setter returns early, after text and value are already updated.
            val nextAction: BadgeAction = when {
                badgeState == BadgeState.Offline && isOnline -> BadgeAction.ResetAction
                // A hide from Online only sets alpha, so this zero location is never animated to.
                badgeState == BadgeState.Online && !isOnline -> BadgeAction.HideAction(IntArray(2))
                else -> return
            }
            handleAction(nextAction)
        }

    /**
     * Each state's next lists its legal actions, and any other action throws RuntimeException.
     * handleAction calls next before changing any visuals, so an illegal action leaves both the
     * state and the view untouched.
     */
    enum class BadgeState {
        InTop {
            // 固定在队列当中,上升和下降状态
            override fun next(action: BadgeAction) = when (action) {
                is BadgeAction.PinAction -> this
                is BadgeAction.ReturnAction -> Online
                is BadgeAction.HideAction -> Offline
                else -> throw RuntimeException("Invalid action:$action for this state:$this")
            }
        },
        Online {
            // 只有专注度条的显示状态
            override fun next(action: BadgeAction) = when (action) {
                is BadgeAction.ShowAction -> InTop
                is BadgeAction.HideAction -> Offline
                else -> throw RuntimeException("Invalid action:$action for this state:$this")
            }
        },
        Offline {
            // 透明状态
            override fun next(action: BadgeAction) = when (action) {
                is BadgeAction.ShowAction -> InTop
                is BadgeAction.ResetAction -> Online
                else -> throw RuntimeException("Invalid action:$action for this state:$this")
            }
        }
        ;

        abstract fun next(action: BadgeAction): BadgeState
    }


    /**
     * Every action except ResetAction carries a target window location, read as x at index 0 and y
     * at index 1.
     */
    sealed class BadgeAction {
        // 固定在队列当中,上升和下降动作
        class PinAction(val endLocation: IntArray) : BadgeAction()

        // 学生固定在队列当中
        class ShowAction(val endLocation: IntArray) : BadgeAction()

        // 返回原来的位置
        class ReturnAction(val endLocation: IntArray) : BadgeAction()

        // 隐藏Badge，例如学生下线
        class HideAction(val endLocation: IntArray) : BadgeAction()

        // 自身完全不透明，名称和专注度球透明
        object ResetAction : BadgeAction()
    }


    init {
        // Inflation must come before studentData is set, because the setter looks up the name text
        // and the focus ball by id.
        LayoutInflater.from(context).inflate(R.layout.course_layout_rocket_with_name, this)
        badgeState = BadgeState.Offline
    }

    /**
     * 执行动画改变位置
     */
    private fun animateTo(
        endLocation: IntArray,
        fadeContent: Boolean,
        contentAlpha: Float,
        fadeSelf: Boolean,
        selfAlpha: Float
    ) {
        // Cancelling runs BadgeMoveListener's cancel handler, which snaps the badge to its
        // previous target before the new start is measured.
        moveAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
        val startLocation = IntArray(2)
        // For example, a start of (40, 300) and a target of (200, 100) give a dx of 160 and a dy
        // of -200.
        getLocationInWindow(startLocation)
        val dx = endLocation[0] - startLocation[0]
        val dy = endLocation[1] - startLocation[1]
        val valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).apply {
            // The animation lasts one second and is eased in and out. The listener maps each 0..1
            // value to a position and alpha.
            duration = 1000
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener(
                BadgeMoveListener(
                    this,
                    this@StudentBadgeView,
                    startLocation,
                    dx,
                    dy,
                    fadeContent,
                    contentAlpha,
                    fadeSelf,
                    selfAlpha,
                    endLocation
                )
            )
        }
        valueAnimator.start()
    }

    /**
     * 根据不同的Action操作，更新FSM，以及操作Badge不同的表现
     */
    fun handleAction(action: BadgeAction) {
        val lastState = badgeState
        // The state changes first. If next throws, nothing below runs and badgeState keeps its old
        // value.
        badgeState = lastState.next(action)
        when (action) {
            is BadgeAction.PinAction -> {
                // A pin only moves the badge, with no fades during the animation.
                animateTo(action.endLocation, false, 1f, false, 1f)
            }

            is BadgeAction.ShowAction -> when (lastState) {
                // From Offline, both the badge and its content fade in.
                BadgeState.Offline -> animateTo(action.endLocation, true, 1f, true, 1f)
                // From Online, only the content fades in while the badge moves.
                BadgeState.Online -> animateTo(action.endLocation, true, 1f, false, 1f)
                else -> throw RuntimeException("Illegal lastState:$lastState for this action:$action!")
            }

            is BadgeAction.ReturnAction -> animateTo(action.endLocation, true, 0f, false, 1f)

            is BadgeAction.HideAction -> when (lastState) {
                // From InTop, the badge fades to 0 while it moves, and its content is left as it
                // is.
                BadgeState.InTop -> animateTo(action.endLocation, false, 1f, true, 0f)
                BadgeState.Online -> {
                    // From Online, the badge vanishes at once, with no move.
                    this.alpha = 0f
                }

                else -> throw RuntimeException("Illegal lastState:$lastState for this action:$action!")
            }

            is BadgeAction.ResetAction -> {
                // This gives a visible badge with hidden content, which matches the end state of
                // ReturnAction: content at 0 and the badge at 1.
                this.alpha = 1f
                findViewById<MiniNorvoTor>(R.id.mini_focus_ball).alpha = 0f
                findViewById<AppCompatTextView>(R.id.text_student_name).alpha = 0f
            }
        }
        return
    }
}
