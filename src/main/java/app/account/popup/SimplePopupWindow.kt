/*
 * Shows the given items as a vertical list in a dropdown popup. Each row is inflated from a simple
 * text layout and bound by AccountItemBinder, which receives this popup, the context, the onCheck
 * callback and the data.
 */
package app.account.popup

import android.content.Context
import android.view.View
import android.widget.PopupWindow
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ViewUtils
import app.recycler.ItemAdapter
import tech.velvivan.jalrivia.full.R

class SimplePopupWindow(
        context: Context,
        data: List<Any>,
        width: Int? = null,
        height: Int? = null,
        onCheck: (Any?) -> Unit
) : PopupWindow(context) {

    init {
        val contentView = View.inflate(context, R.layout.user_layout_simple_popup, null) as RecyclerView
        contentView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        val adapter = ItemAdapter<Any?>(R.layout.user_item_simple_text, null, AccountItemBinder(this, context, onCheck, data), 2)
        adapter.submitList(data)
        contentView.adapter = adapter
        this.contentView = contentView
        // A null width or height falls back to 110dp or 180dp, converted to pixels.
        this.width = width ?: ViewUtils.dpToPx(110.0f)
        this.height = height ?: ViewUtils.dpToPx(180.0f)
        elevation = ViewUtils.dpToPxFloat(4.0f)
        isFocusable = true
        // Since a background drawable is set below, touches outside the popup dismiss it.
        isOutsideTouchable = true
        setBackgroundDrawable(context.getDrawable(R.color.base_dropdown_background))
        update()
    }
}
