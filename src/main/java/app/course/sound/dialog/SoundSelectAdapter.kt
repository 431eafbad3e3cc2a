/*
 * Lists sound names as radio buttons in a RecyclerView and checks only the one whose index equals
 * selectedPosition. Each bind sets the text and the checked state, and attaches a new
 * SoundItemClickListener built from the button, this adapter and the position.
 */
package app.course.sound.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import tech.velvivan.jalrivia.full.R

class SoundSelectAdapter(
    context: Context, list: List<String>
) : RecyclerView.Adapter<SoundSelectAdapter.SoundViewHolder>() {
    /**
     * -1 matches no index, so no button is checked until a valid position is stored here.
     */
    @JvmField
    var selectedPosition = -1
    var items: List<String> = list
    private val inflater = LayoutInflater.from(context)

    class SoundViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundViewHolder {
        val view = inflater.inflate(R.layout.course_item_select_sound, parent, false)
        return SoundViewHolder(view)
    }

    override fun onBindViewHolder(holder: SoundViewHolder, position: Int) {
        val radioButton = holder.itemView as RadioButton
        radioButton.text = items[position]
        // Checked state is set on every bind, so a recycled view never keeps the check of the item
        // it showed before.
        radioButton.isChecked = selectedPosition == position

        radioButton.setOnClickListener(SoundItemClickListener(radioButton,this,position))
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
