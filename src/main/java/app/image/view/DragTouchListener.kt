package app.image.view

import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

/**
 * Touch listener that drags a view inside the bounds of its parent and performs a click when the view was not dragged
 */
class DragTouchListener(val onLocationUpdate: (x: Float, y: Float) -> Unit) : View.OnTouchListener {
  var minX = 0f
  var maxX = 0f
  var minY = 0f
  var maxY = 0f
  /**
   * Stays true until a move passes the drag threshold. ACTION_UP performs a click only while it is
   * still true.
   */
  var dragged = true

  var lastRawX = 0f
  var lastRawY = 0f

  override fun onTouch(view: View, event: MotionEvent?): Boolean {
    val clickable = view.isClickable || view.isLongClickable
    if (clickable && event != null) {
      when (event.action) {
        MotionEvent.ACTION_DOWN -> {
          // keep the parent from intercepting the following touch events
          view.parent.requestDisallowInterceptTouchEvent(true)
          dragged = true
          lastRawX = event.rawX
          lastRawY = event.rawY

          // Bounds are recomputed on every press, so a resized parent or view is picked up.
          minX = 0f
          maxX = (view.parent as ViewGroup).width.toFloat() - view.getWidth()
          minY = 0f
          maxY = (view.parent as ViewGroup).height.toFloat() - view.getHeight()
        }
        MotionEvent.ACTION_MOVE -> {
          val dx = event.rawX - lastRawX
          val dy = event.rawY - lastRawY
          // Distance is measured from the last position the view moved at, so small steps add up.
          // For example, x moves of 2, 2 and 2 px reach 6 on the third event.
          val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()

          // some threshold before we define we want to drag our view
          if (distance >= 6) {
            dragged = false
            // Clamps to the bounds. With minX 0, maxX 200, x 195 and dx 10, the result is 200.
            val x = max(minX, min(maxX, view.x + dx))
            val y = max(minY, min(maxY, view.y + dy))
            view.x = x
            view.y = y
            onLocationUpdate(view.x, view.y)
            lastRawX = event.rawX
            lastRawY = event.rawY
          }
        }
        MotionEvent.ACTION_UP -> {
          if (dragged) {
            view.performClick()
          }
        }
      }
    }
    // Events are consumed only for clickable views. Otherwise they pass through untouched.
    return clickable
  }
}
