package app.base

/** This many dp in pixels. */
val Float.dp: Int get() = ViewUtils.dpToPx(this)
