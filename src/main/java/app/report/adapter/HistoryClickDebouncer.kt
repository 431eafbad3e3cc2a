/*
 * A click listener for a record row that ignores taps arriving within delay milliseconds of the
 * last accepted one. An accepted tap marks that record checked and every other record in every
 * group unchecked, refreshes the whole list, then passes the id to onItemSelected.
 */
package app.report.adapter

import android.view.View
import app.report.model.HistoryGroup
import app.report.model.HistoryRecord
import y0.g.a.a.a.i.b

class HistoryClickDebouncer(
    private val delay: Long,
    private val adapter: HistoryAdapter,
    private val item: b
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View?) {
        val now = System.currentTimeMillis()
        // With delay 1000, taps at 5000 and 5800 ms act only once, and a tap at 6001 acts again;
        // starting lastClickTime at 0 lets the first tap through.
        if (now - lastClickTime > delay) {
            lastClickTime = now
            val recordId = (item as HistoryRecord).uniqueRecordId
            // Only the clicked record stays checked across all groups
            adapter.data
                .filter { it.d() == 0 }
                .flatMap { (it as HistoryGroup).subItems }
                .forEach { it.checked = it.uniqueRecordId == recordId }
            adapter.notifyDataSetChanged()
            adapter.onItemSelected?.invoke(recordId)
        }
    }

}
