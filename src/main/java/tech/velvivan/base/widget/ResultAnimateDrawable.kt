/*
 * Paints a filled circle with a white tick or cross, all sized from the current bounds at each
 * draw. isSuccess picks the fill colour and the mark; setSuccess changes it and asks the host to
 * redraw.
 */
package tech.velvivan.base.widget

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A result's mark: a green circle with a tick on success, a red one with a cross on failure. */
class ResultAnimateDrawable : Drawable() {
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val stroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = 0xFFFFFFFF.toInt()
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
    }

    var isSuccess = true
        private set

    fun setSuccess(success: Boolean) {
        isSuccess = success
        invalidateSelf()
    }

    override fun draw(canvas: Canvas) {
        val b = bounds
        // Half the shorter side keeps the circle inside non-square bounds: 100 by 60 gives r = 30.
        val r = minOf(b.width(), b.height()) / 2f
        val cx = b.exactCenterX()
        val cy = b.exactCenterY()
        fill.color = if (isSuccess) 0xFF2EB872.toInt() else 0xFFE5484D.toInt()
        canvas.drawCircle(cx, cy, r, fill)
        // The line width follows the radius, so r = 30 draws 5 px strokes.
        stroke.strokeWidth = r / 6
        if (isSuccess) {
            canvas.drawLine(cx - r / 2, cy, cx - r / 8, cy + r / 3, stroke)
            canvas.drawLine(cx - r / 8, cy + r / 3, cx + r / 2, cy - r / 3, stroke)
        } else {
            canvas.drawLine(cx - r / 3, cy - r / 3, cx + r / 3, cy + r / 3, stroke)
            canvas.drawLine(cx + r / 3, cy - r / 3, cx - r / 3, cy + r / 3, stroke)
        }
    }

    /**
     * Only the fill takes alpha and the colour filter; the white mark stays as it is.
     */
    override fun setAlpha(alpha: Int) {
        fill.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        fill.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
