/*
 * A focusable PopupWindow whose whole content is a RecyclerView built here, sized to wrap its
 * rows; callers fill the list through the public adapter.
 */
package tech.velvivan.jalrivia.headband.ui.widgets

import android.content.Context
import android.net.wifi.ScanResult
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tech.velvivan.jalrivia.headband.ui.widgets.adapters.NetworkListAdapter

/** The dropdown of scanned networks under the network field; a picked one goes to [onItemClick]. */
class NetworkPopupWindow(context: Context, onItemClick: (ScanResult) -> Unit) :
    PopupWindow(RecyclerView(context), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
    /**
     * Exposed so the page can set the scanned networks on it.
     */
    val adapter = NetworkListAdapter(onItemClick)

    init {
        (contentView as RecyclerView).also {
            // Without a layout manager the RecyclerView shows no rows.
            it.layoutManager = LinearLayoutManager(context)
            it.adapter = adapter
        }
    }
}
