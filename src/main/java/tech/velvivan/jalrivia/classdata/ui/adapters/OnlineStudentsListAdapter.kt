/*
 * Binds one row per student from classdata_liveclass_item_online_student, in the order of the list
 * set in students. Unlike the rank list, it never sorts, so the caller decides the order.
 */
package tech.velvivan.jalrivia.classdata.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import tech.velvivan.jalrivia.classdata.ui.model.StudentAttentionItem
import tech.velvivan.jalrivia.full.R

/** The dashboard's list of connected students: name, class, attention and battery (in the item's colour), "-" once stale. */
class OnlineStudentsListAdapter(private val context: Context) : RecyclerView.Adapter<OnlineStudentsListAdapter.ViewHolder>() {
  var students: List<StudentAttentionItem> = listOf()

  class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val name: TextView = view.findViewById(R.id.text_name)
    val className: TextView = view.findViewById(R.id.text_class_name)
    val attention: TextView = view.findViewById(R.id.text_attention)
    val battery: TextView = view.findViewById(R.id.text_battery)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
    ViewHolder(LayoutInflater.from(context).inflate(R.layout.classdata_liveclass_item_online_student, parent, false))

  override fun getItemCount() = students.size

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val student = students[position]
    holder.name.text = student.userName
    holder.className.text = student.className
    holder.attention.text = student.attention?.toString() ?: "-"
    // batteryLevel is already text and goes in as it is; a null level shows "-".
    holder.battery.text = student.batteryLevel ?: "-"
    // color holds a colour resource id, resolved with ContextCompat against the adapter's context.
    // The battery text takes the item's colour even when it shows "-".
    holder.battery.setTextColor(ContextCompat.getColor(context, student.color))
  }
}
