package app.core.base

import android.content.Context
import android.net.Uri
import app.audio.PlayerControls
import app.base.ViewUtils

/** [dp] in pixels, rounded. */
fun Context.dip(dp: Float): Int = ViewUtils.dpToPx(dp)

/** [dp] in pixels. */
fun Context.dipF(dp: Float): Float = ViewUtils.dpToPixels(dp)

/** A length of the games' design in pixels. */
fun Context.designToPx(value: Float): Float = ViewUtils.scaleFloat(value)

/** Loads [uri] to play from its start; background music loops. */
fun PlayerControls.load(uri: Uri, isBackground: Boolean, playWhenReady: Boolean) = load(uri, isBackground, false, playWhenReady)
