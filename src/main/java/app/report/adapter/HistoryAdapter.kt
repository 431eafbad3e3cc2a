/*
 * Binds a two-level history list: group rows show a date and an expand arrow, and record rows show
 * a time. Group clicks go to ExpandableClickListener. Record clicks go through a per-record
 * HistoryClickDebouncer, which checks that record, refreshes the list and reports its id through
 * onItemSelected.
 */
package app.report.adapter

import android.util.SparseIntArray
import android.widget.ImageView
import android.widget.TextView
import app.report.model.HistoryGroup
import app.report.model.HistoryRecord
import tech.velvivan.jalrivia.full.R
import java.util.IdentityHashMap
import y0.g.a.a.a.g
import y0.g.a.a.a.i.b

class HistoryAdapter(data: List<y0.g.a.a.a.i.b>): y0.g.a.a.a.a<y0.g.a.a.a.i.b, g>(data) {

    init {
        // Keys 0 and 1 pair the group and record layouts with the two cases handled in o.
        if (t == null) {
            t = SparseIntArray()
        }
        t.put(0, R.layout.report_item_group_history)
        if (t == null) {
            t = SparseIntArray()
        }
        t.put(1, R.layout.report_item_child_history)
    }

    var onItemSelected: ((recordId: String) -> Unit)? = null

    /**
     * Keyed by object identity, so distinct record instances with equal contents get separate
     * debouncers.
     */
    private val recordDebouncers = IdentityHashMap<HistoryRecord, HistoryClickDebouncer>()

    override fun o(helper: g, item: y0.g.a.a.a.i.b) {
        when (helper.f) {
            0 -> {
                item as HistoryGroup

                val textView: TextView = helper.w(R.id.tv_group_item_history)
                val imageView: ImageView = helper.w(R.id.iv_expand_group_item_history)

                // A group with no records is never highlighted, since any on an empty list is
                // false.
                textView.isSelected = item.subItems.any { it.checked }

                imageView.isSelected = textView.isSelected

                textView.text = item.date
                // Checked groups point the arrow at 0 degrees and others at -90, animating from
                // the reused view's current rotation.
                imageView.animate().rotation(if (item.checked) 0F else -90F)
                helper.itemView.setOnClickListener(
                    ExpandableClickListener(
                        this,
                        item,
                        helper
                    )
                )
            }

            1 -> {
                item as HistoryRecord
                val textView: TextView = helper.w(R.id.tv_child_item_history)
                textView.text = item.time

                // One debouncer is kept per record, so its click timing survives rebinding the row.
                helper.itemView.setOnClickListener(
                    recordDebouncers.getOrPut(item) {
                        HistoryClickDebouncer(
                            delay = 1000L,
                            adapter = this,
                            item = item
                        )
                    }
                )

                textView.isSelected = item.checked
            }
        }
    }

}
