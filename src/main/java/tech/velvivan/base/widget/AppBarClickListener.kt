/*
 * Adapts a Kotlin function to a view click listener, passing the clicked view.
 */
package tech.velvivan.base.widget

import android.view.View

class AppBarClickListener constructor(private val callback: (View) -> Unit) : View.OnClickListener {
    override fun onClick(view: View?) {
        callback(view!!)
    }
}
