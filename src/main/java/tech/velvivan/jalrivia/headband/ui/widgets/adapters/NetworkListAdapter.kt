/*
 * Binds each ScanResult to an inflated row showing its SSID, and hands the tapped ScanResult to
 * the callback.
 */
package tech.velvivan.jalrivia.headband.ui.widgets.adapters

import android.net.wifi.ScanResult
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.velvivan.jalrivia.full.R

/** The scanned networks, one SSID a row. */
class NetworkListAdapter(private val onItemClick: (ScanResult) -> Unit) : RecyclerView.Adapter<NetworkListAdapter.ViewHolder>() {
    /**
     * Public to Java as a plain field; assigning it does not refresh the rows by itself.
     */
    @JvmField var items: List<ScanResult> = emptyList()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.hb_item_network, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The click below keeps this item, not the position.
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.text_ssid).text = item.SSID
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    /**
     * No rows while items is empty.
     */
    override fun getItemCount() = items.size
}
