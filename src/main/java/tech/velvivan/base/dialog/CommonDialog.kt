package tech.velvivan.base.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import tech.velvivan.jalrivia.full.R

/** The app's confirm dialog: a title, an ok button that runs [callback] and, with [showCancel], a cancel button that only closes it. */
class CommonDialog(
    context: Context,
    @StringRes title: Int,
    @StringRes cancel: Int,
    @StringRes ok: Int,
    callback: () -> Unit,
    showCancel: Boolean
) : AlertDialog(context) {
    /** The Java form: a message instead of the title, with Kotlin's defaults for a title; 0 for ok or cancel gives 确定 or 取消. */
    constructor(
        context: Context, title: String?, @StringRes message: Int, @StringRes ok: Int, @StringRes cancel: Int,
        callback: () -> Unit, onCancel: (() -> Unit)?, showCancel: Boolean, defaults: Int
    ) : this(context, message, if (cancel == 0) R.string.base_cancel else cancel, if (ok == 0) R.string.base_confirm else ok,
        callback, showCancel) {
        if (onCancel != null) setButton(BUTTON_NEGATIVE, context.getString(if (cancel == 0) R.string.base_cancel else cancel)) { _, _ -> onCancel() }
    }

    /** The older build's form: the left button runs [itemClickListener], the right one only closes it. */
    constructor(
        context: Context, @StringRes titleResId: Int, @StringRes leftBtnResId: Int, @StringRes rightBtnResId: Int,
        itemClickListener: DialogInterface.OnClickListener, showX: Boolean
    ) : this(context, titleResId, rightBtnResId, leftBtnResId, {}, true) {
        setButton(BUTTON_POSITIVE, context.getString(leftBtnResId), itemClickListener)
    }

    /** The older build's form: [content] as the title, [positiveText] runs [positiveClickListener], [negativeText] cancels; this dialog has no image ([hasImage]). */
    constructor(
        activity: Context, @StringRes content: Int, @StringRes positiveText: Int, @StringRes negativeText: Int,
        positiveClickListener: () -> Unit, hasImage: Boolean?
    ) : this(activity, content, negativeText, positiveText, positiveClickListener, true)

    init {
        setTitle(title)
        setButton(BUTTON_POSITIVE, context.getString(ok)) { _, _ -> callback() }
        if (showCancel) setButton(BUTTON_NEGATIVE, context.getString(cancel)) { _, _ -> }
    }
}

