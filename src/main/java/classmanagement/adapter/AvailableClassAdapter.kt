/*
 * Shows each ClassModel in a RecyclerView as a single text row and hands the tapped class to
 * classPickListener. The list is fixed at construction, and binding and item count both read it by
 * position.
 */
package classmanagement.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.classmanagement.model.ClassModel
import tech.velvivan.jalrivia.full.R

class AvailableClassAdapter(
    val context: Context,
    val list: List<ClassModel>,
    val classPickListener: (classId: ClassModel) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view =
            inflater.inflate(R.layout.classmanagement_layout_available_class_item, parent, false)
        return ClassViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as ClassViewHolder
        val item = list[position]
        // Assumes the root of the item layout is a TextView; any other root makes this cast throw
        // ClassCastException.
        val tv = vh.itemView as TextView
        // The format string takes the grade name and then the class name, so each row names both.
        tv.text = context.getString(
            R.string.classmanagement_full_class_name, item.gradeName, item.className
        )

        // The listener is set again on every bind, so a recycled row reports the item it currently
        // shows.
        vh.itemView.setOnClickListener {
            classPickListener(item)
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }


    class ClassViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
