/*
 * Shows a screen as a dialog: its layout is placed in base_dialog_activity_layout, which
 * BaseActivity's setContentView then wraps in the common shell. After each setContentView,
 * setupDialogControls hides the focus ball, routes the close image to closeDialog and registers
 * two ContentSlideAction instances with ViewUtils.observeLifecycleEvents. imageAvatarGetter reads
 * a lateinit field, so it works only after setContentView.
 */
package app.base

import android.annotation.SuppressLint
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import tech.velvivan.jalrivia.full.R

open class BaseDialogActivity : BaseActivity() {
    private lateinit var imageAvatar: ImageView

    private val shouldObserveLifecycle = true

    /**
     * Negative, so the content moves upward; at density 2 this is -300 px.
     */
    private val slideOffset: Float by lazy {
        -ViewUtils.dpToPx(this, 150F).toFloat()
    }

    val imageAvatarGetter: ImageView get() = imageAvatar
    /**
     * Open, so subclasses can change the slide distance that ContentSlideAction reads.
     */
    open val slideOffsetGetter: Float get() = slideOffset

    fun setupDialogControls() {
        hideNorvoTor()
        findViewById<AppCompatImageView>(R.id.image_close).setOnClickListener {
            closeDialog()
        }
        if (shouldObserveLifecycle) {
            ViewUtils.observeLifecycleEvents(
                lifecycle,
                this,
                ContentSlideAction(0, this),
                ContentSlideAction(1, this),
            )
        }
    }

    override fun setContentView(layoutResId: Int) {
        @SuppressLint("InflateParams") val root =
            layoutInflater.inflate(R.layout.base_dialog_activity_layout, null, false) as CoordinatorLayout
        val content = root.findViewById<FrameLayout>(R.id.layout_dialog_content)
        imageAvatar = root.findViewById(R.id.img_avatar)
        layoutInflater.inflate(layoutResId, content, true)
        // The call is made before setupDialogControls, so image_close and content_root are
        // attached and can be found.
        super.setContentView(root)
        setupDialogControls()
    }

    override fun setContentView(contentView: View?) {
        @SuppressLint("InflateParams") val root =
            layoutInflater.inflate(R.layout.base_dialog_activity_layout, null, false) as CoordinatorLayout
        imageAvatar = root.findViewById(R.id.img_avatar)
        root.findViewById<FrameLayout>(R.id.layout_dialog_content).addView(contentView)
        super.setContentView(root)
        setupDialogControls()
    }

    /**
     * Closing goes through the normal back handling.
     */
    open fun closeDialog() {
        onBackPressed()
    }
}

/**
 * Id 0 moves content_root by the dialog's slideOffsetGetter, id 1 puts it back at 0, and any other
 * id throws NullPointerException.
 */
class ContentSlideAction(
    private val id: Int,
    private val dialog: BaseDialogActivity
) : () -> Unit {
    override fun invoke() {
        when (id) {
            0 -> {
                val content = dialog.findViewById<ConstraintLayout>(R.id.content_root)
                content.translationY = dialog.slideOffsetGetter
            }

            1 -> {
                val content = dialog.findViewById<ConstraintLayout>(R.id.content_root)
                content.translationY = 0f
            }

            else -> throw NullPointerException()
        }
    }
}
