/*
 * Shows a plain list of strings, one inflated row per name.
 */
package app.citypicker.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import tech.velvivan.jalrivia.full.R

class CityNameAdapter(context: Context) : RecyclerView.Adapter<CityNameAdapter.NameViewHolder>() {

  private val inflater = LayoutInflater.from(context)
  var names = listOf<String>()
    set(value) {
      // Every assignment replaces the list and redraws all rows, even if the contents are equal.
      field = value
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NameViewHolder
      = NameViewHolder(inflater.inflate(R.layout.user_layout_class_name_item, parent, false))

  override fun onBindViewHolder(holder: NameViewHolder, position: Int) {
    // The row layout's root must be a `TextView`, because the bound view is cast to one.
    val name = names[position]
    (holder.itemView as TextView).text = name
  }

  override fun getItemCount() = names.size

  class NameViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
