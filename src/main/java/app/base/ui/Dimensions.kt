package app.base.ui

import app.base.ViewUtils

/** This many dp in pixels. */
val Float.dp: Float get() = ViewUtils.dpToPixels(this)

/** This many dp in whole pixels. */
val Float.dpInt: Int get() = ViewUtils.dpToPx(this)

/** This many sp in pixels. */
val Float.sp: Float get() = ViewUtils.spToPx(this)
