/*
 * Opens the class-management route on a click, ignoring any click that comes within the interval
 * of the last accepted one.
 */
package tech.velvivan.jalrivia.ui.activity

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter

class ClassManagementClickListener(private val interval: Long = 1000) : View.OnClickListener {

  private var lastClickTime: Long = 0

  override fun onClick(v: View) {
    val currentClickTime: Long = System.currentTimeMillis()
    // The check uses strict greater-than, so with 1000 ms a click exactly 1000 ms after the last
    // accepted one is dropped.
    if (currentClickTime - lastClickTime > interval) {
      lastClickTime = currentClickTime
      ARouter.getInstance().build("/classmanagement/main").navigation()
    }
  }
}
