package app.base

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.ui.util.KeyboardVisibilityListener
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.upstream.DataSource
import java.io.File
import kotlin.math.abs
import kotlin.math.hypot
import kotlin.math.roundToInt
import java.io.InputStream
import java.security.MessageDigest
import tech.velvivan.base.media.FocusExoVideoPlayer
import tech.velvivan.jalrivia.full.R

/**
 * The app's shared view, unit and attention helpers.
 */
object ViewUtils {
    /** True on a TV, where screens use focus navigation (set by MainApp). */
    @JvmStatic
    var enabled = false

    @JvmStatic
    fun showToast(context: Context, @StringRes text: Int) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(context: Context, text: CharSequence) = showToast(context, text, false)

    /** How often (ms) the live class refreshes its students' attention. */
    @JvmStatic
    fun updateInterval(): Long = 1000L

    /** The utterance id TextToSpeech.speak gives [text]'s speech. */
    @JvmStatic
    fun toUtteranceId(text: String): String = text.hashCode().toString()

    /** A toast of string [text], long when [long]; Java's call of the defaults' form (mask bit 2: short). */
    @JvmStatic
    fun showToast(context: Context, @StringRes text: Int, long: Boolean, mask: Int) = showToast(context, context.getText(text), (mask and 2) == 0 && long)

    /** A toast of [text], long when [long]. */
    @JvmStatic
    fun showToast(context: Context, text: CharSequence, long: Boolean) {
        Toast.makeText(context, text, if (long) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun dpToPx(dp: Float): Int = Math.round(dpToPixels(dp))

    @JvmStatic
    fun dp(dp: Float): Int = dpToPx(dp)

    /** The status bar's height in pixels (0 where the system gives none). */
    @JvmStatic
    fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    @JvmStatic
    fun dpToPxInt(dp: Float): Int = dpToPx(dp)

    @JvmStatic
    fun dpToPx(context: Context, dp: Float): Int =
        Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics))

    @JvmStatic
    fun dpToPixels(dp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

    @JvmStatic
    fun dpToPxFloat(dp: Float): Float = dpToPixels(dp)

    @JvmStatic
    fun dpFloat(dp: Float): Float = dpToPixels(dp)

    /** The field's text, trimmed. */
    @JvmStatic
    fun getText(edit: EditText): String = edit.text?.toString()?.trim().orEmpty()

    /** Calls [onShow] / [onHide] as the soft keyboard opens and closes, while [owner]'s activity is resumed. */
    @JvmStatic
    fun observeLifecycleEvents(lifecycle: Lifecycle, owner: Activity, onShow: () -> Any?, onHide: () -> Any?) {
        val content = owner.findViewById<View>(android.R.id.content)
        val listener = KeyboardVisibilityListener(content, onShow, onHide)
        lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) content.viewTreeObserver.addOnGlobalLayoutListener(listener)
            if (event == Lifecycle.Event.ON_PAUSE) content.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        })
    }

    /** The file's MD5 as lower-case hex. */
    @JvmStatic
    fun fileMd5(file: File): String =
        file.inputStream().use { input ->
            val digest = MessageDigest.getInstance("MD5")
            val buffer = ByteArray(8192)
            while (true) {
                val n = input.read(buffer)
                if (n < 0) break
                digest.update(buffer, 0, n)
            }
            digest.digest().joinToString("") { "%02x".format(it) }
        }

    /** Loads the avatar at [url], round, with the placeholder for [gender] (1 female, else male). */
    @JvmStatic
    fun loadAvatar(image: ImageView, url: String?, gender: Int?) {
        val placeholder = if (gender == 1) R.drawable.user_ic_avatar_female else R.drawable.user_ic_avatar_male
        Glide.with(image).load(url).placeholder(placeholder).error(placeholder).circleCrop().into(image)
    }

    /** The drawable [resId] cropped with corners of [radius] px, as the thumbnail a course card shows while it loads. */
    @JvmStatic
    fun createRoundThumbnail(context: Context, resId: Int, radius: Int) =
        Glide.with(context).load(resId).transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius))

    /** Writes all of [input] into this file, replacing it. */
    @JvmStatic
    @Throws(java.io.IOException::class)
    fun copyTo(file: File, input: InputStream) {
        file.outputStream().use { input.copyTo(it) }
    }

    @JvmStatic
    fun spToPx(sp: Float): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem().displayMetrics)

    /** The colour with its alpha replaced by the given fraction (0..1). */
    @JvmStatic
    fun withAlpha(color: Int, alpha: Float): Int =
        Color.argb(Math.round(alpha.coerceIn(0f, 1f) * 255), Color.red(color), Color.green(color), Color.blue(color))

    /** A themed context for toasts shown from the application context. */
    @JvmStatic
    fun wrapContext(context: Context): Context = ContextThemeWrapper(context, R.style.AppTheme)

    @JvmStatic
    fun wrap(context: Context): Context = wrapContext(context)

    /** The NavController of the NavHostFragment with this id among the fragment's children. */
    @JvmStatic
    fun findNavController(fragment: androidx.fragment.app.Fragment, id: Int): androidx.navigation.NavController =
        (fragment.childFragmentManager.findFragmentById(id) as androidx.navigation.fragment.NavHostFragment).navController

    /** The NavController of the NavHostFragment with this id in the activity. */
    @JvmStatic
    fun findNavController(activity: androidx.fragment.app.FragmentActivity, id: Int): androidx.navigation.NavController =
        (activity.supportFragmentManager.findFragmentById(id) as androidx.navigation.fragment.NavHostFragment).navController

    /** A toast of a string resource (mask 2: short). */
    @JvmStatic
    fun show(context: Context, @StringRes text: Int, long: Boolean, mask: Int) =
        Toast.makeText(context, text, if (long && mask and 2 == 0) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun getTextString(view: android.widget.TextView): String = view.text?.toString().orEmpty()

    /** Shows the snackbar. */
    @JvmStatic
    fun showSnackbar(snackbar: com.google.android.material.snackbar.Snackbar) = snackbar.show()

    /** Copies [input] into [target] (replacing it) and closes the input. */
    @Throws(java.io.IOException::class)
    @JvmStatic
    fun copyToFile(target: File, input: InputStream) {
        input.use { source -> target.outputStream().use { source.copyTo(it) } }
    }

    /** The context a dialog is shown on: the activity itself, or the app theme over any other context. */
    @JvmStatic
    fun toOverlayContext(context: Context): Context = if (context is Activity) context else wrapContext(context)

    /** Opens [postcard]'s route from [activity], which then closes (as app.base.navigate). */
    @JvmStatic
    fun launchCheckedRoute(postcard: com.alibaba.android.arouter.facade.Postcard, activity: Activity) = navigate(postcard, activity)

    /** A dialog's window: as large as its content, over a transparent background. */
    @JvmStatic
    fun setupWindow(window: Window) {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setLayout(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    @JvmStatic
    fun hideSystemBars(window: Window) {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }

    /** A file name that stands for the text: the MD5 of it, as an mp3. */
    @JvmStatic
    fun toFileName(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) } + ".mp3"

    /** The id a video's download goes by: the MD5 of its url. */
    @JvmStatic
    fun toDownloadId(url: String): String =
        MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic
    fun buildMediaSource(uri: Uri, dataSourceFactory: DataSource.Factory): MediaSource? =
        ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(uri))

    /** Attention below this is not focused (a meditation counts such samples as relaxed). */
    @JvmStatic
    val focusThreshold: Int get() = lowAttentionThreshold()

    /** The focus ball's colours: up to this, low. */
    @JvmStatic
    fun lowFocusThreshold(): Int = lowAttentionThreshold()

    /** The focus ball's colours: up to this, middle; above it, high. */
    @JvmStatic
    fun highFocusThreshold(): Int = middleAttentionThreshold()

    /** The share (0-100) of attention samples at or above [focusThreshold]; 0 for none. */
    @JvmStatic
    fun attentionPercent(values: List<Double>): Int =
        if (values.isEmpty()) 0 else (values.count { it >= focusThreshold } * 100f / values.size).roundToInt()

    /** Seconds as mm:ss. */
    @JvmStatic
    /** The width of the screen in pixels. */
    fun getScreenWidth(): Int = app.appstate.AppHolder.sApplication.resources.displayMetrics.widthPixels

    @JvmStatic
    /** The height of the screen in pixels. */
    fun getScreenHeight(): Int = app.appstate.AppHolder.sApplication.resources.displayMetrics.heightPixels

    @JvmStatic
    /** Plays frames [min] to [max] of the view, repeating when [loop]; the mask marks defaulted arguments. */
    fun playAnimation(view: com.airbnb.lottie.LottieAnimationView, min: Int, max: Int, loop: Boolean, mask: Int) {
        view.setMinAndMaxFrame(min, max)
        view.frame = min
        view.repeatCount = if (loop) android.animation.ValueAnimator.INFINITE else 0
        view.playAnimation()
    }

    @JvmStatic
    fun formatTime(seconds: Int): String = "%02d:%02d".format(seconds / 60, seconds % 60)

    /** An attention value as a whole percent, e.g. 65%. */
    @JvmStatic
    fun formatFocusValue(value: Double): String = "${value.roundToInt()}%"

    /** An attention value as a whole number, e.g. 65. */
    @JvmStatic
    fun formatValue(value: Float): String = value.roundToInt().toString()

    /** Plays frames [min] to [max] of the drawable, repeating when [loop] (mask 4: the default, repeating). */
    @JvmStatic
    fun playFrames(drawable: com.airbnb.lottie.LottieDrawable, min: Int, max: Int, loop: Boolean, mask: Int) {
        drawable.removeAllAnimatorListeners()
        drawable.setMinAndMaxFrame(min, max)
        drawable.frame = min
        drawable.repeatCount = if (mask and 4 != 0 || loop) android.animation.ValueAnimator.INFINITE else 0
        drawable.playAnimation()
    }

    /** Runs [onStart] (mask 4: none), then plays frames [min] to [max] of the drawable once and runs [onEnd]. */
    @JvmStatic
    fun playFramesThen(drawable: com.airbnb.lottie.LottieDrawable, min: Int, max: Int, onStart: (() -> Unit)?, onEnd: () -> Unit, mask: Int) {
        if (mask and 4 == 0) onStart?.invoke()
        drawable.playSegment(min, max, onEnd)
    }

    /** Plays frames [min] to [max] of the view once, then runs [onEnd]. */
    @JvmStatic
    fun playFramesThen(view: com.airbnb.lottie.LottieAnimationView, min: Int, max: Int, onEnd: () -> Unit) = view.playFrames(min, max, onEnd)

    /** Plays frames [min] to [max] of the view without end, back and forth when [reverse]. */
    @JvmStatic
    fun loopFrames(view: com.airbnb.lottie.LottieAnimationView, min: Int, max: Int, reverse: Boolean) {
        view.removeAllAnimatorListeners()
        view.setMinAndMaxFrame(min, max)
        view.repeatCount = android.animation.ValueAnimator.INFINITE
        view.repeatMode = if (reverse) com.airbnb.lottie.LottieDrawable.REVERSE else com.airbnb.lottie.LottieDrawable.RESTART
        view.playAnimation()
    }

    /** Loads the animation [jsonFile] of the assets (its images under [imageFolder]) into the view, plays it and hands it to [onLoaded]. */
    @JvmStatic
    fun loadAnimation(view: com.airbnb.lottie.LottieAnimationView, imageFolder: String, jsonFile: String, onLoaded: (com.airbnb.lottie.LottieComposition) -> Unit) {
        view.imageAssetsFolder = imageFolder
        com.airbnb.lottie.LottieCompositionFactory.fromAsset(view.context, jsonFile).addListener { composition ->
            view.setComposition(composition)
            view.playAnimation()
            onLoaded(composition)
        }
    }

    /** A length of the games' design (dp of the tablet the art is drawn for) in pixels. */
    @JvmStatic
    fun scaleFloat(value: Float): Float = dpToPixels(value)

    @JvmStatic
    fun scaleInt(value: Float): Int = dpToPx(value)

    @JvmStatic
    fun scaleFloatFor(context: Context, value: Float): Float = value * context.resources.displayMetrics.density

    @JvmStatic
    fun getLowAttentionThreshold(): Int = lowAttentionThreshold()

    @JvmStatic
    fun getHighAttentionThreshold(): Int = middleAttentionThreshold()

    /** Attention up to this is low (the focus ball's second colour). */
    @JvmStatic
    fun lowAttentionThreshold(): Int = 40

    /** A report's score (stability, average, speed) above this counts as good. */
    @JvmStatic
    fun scoreThreshold(): Int = 60

    /** Attention up to this is middle; above it, high. */
    @JvmStatic
    fun middleAttentionThreshold(): Int = 70

    /** From this attention on, the level is medium. */
    @JvmStatic
    fun mediumThreshold(): Int = lowAttentionThreshold()

    /** From this attention on, the level is high. */
    @JvmStatic
    fun highThreshold(): Int = middleAttentionThreshold()

    /** The group rocket's bands: below this, low (the students' cells and the background's speed). */
    @JvmStatic
    fun getLowThreshold(): Int = lowAttentionThreshold()

    /** The group rocket's bands: from this on, high. */
    @JvmStatic
    fun getHighThreshold(): Int = middleAttentionThreshold()

    /** How long a rocket takes to move to a new attention value: the headband sends one a second. */
    @JvmStatic
    fun animationDuration(): Long = 1000L

    /** A full-screen dialog's window: the system bars hidden. */
    @JvmStatic
    fun applyFullScreen(window: Window) = hideSystemBars(window)

    /** Loads [uri] into the player; mask bit 4 marks [loop] defaulted (a game's background music, which repeats). */
    @JvmStatic
    fun playWithDefaults(player: app.audio.PlayerControls, uri: Uri, autoPlay: Boolean, loop: Boolean, useCache: Boolean, mask: Int, marker: Any?) =
        player.load(uri, autoPlay, mask and 4 != 0 || loop, useCache)

    /**
     * The chart's points with those that lie within [tolerance] px of the line between their kept neighbours left
     * out (Ramer-Douglas-Peucker); the first and last stay.
     */
    @JvmStatic
    fun smoothPoints(points: List<PointF>, tolerance: Double): List<PointF> {
        if (points.size < 3) return points.toList()
        val first = points.first()
        val last = points.last()
        val length = hypot(last.x - first.x, last.y - first.y)
        var farthest = 0.0
        var index = 0
        for (i in 1 until points.size - 1) {
            val p = points[i]
            val distance = if (length == 0f) hypot(p.x - first.x, p.y - first.y).toDouble()
                else abs((last.y - first.y) * p.x - (last.x - first.x) * p.y + last.x * first.y - last.y * first.x).toDouble() / length
            if (distance > farthest) {
                farthest = distance
                index = i
            }
        }
        if (farthest <= tolerance) return listOf(first, last)
        return smoothPoints(points.subList(0, index + 1), tolerance).dropLast(1) + smoothPoints(points.subList(index, points.size), tolerance)
    }
}

/** Loads [videoUri] into the player from [startPositionMs], playing at once when [playImmediately]. */
fun FocusExoVideoPlayer.startVideo(videoUri: Uri, reservedFlag: Boolean, reservedOption: Boolean, playImmediately: Boolean, startPositionMs: Long = 0L) =
    prepareVideo(videoUri, reservedFlag, reservedOption, playImmediately, startPositionMs)
