package zenrinex.simple.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The number grid: the numbers 1 to [rowSize]² in random order, each in a [cellSize] square cell with half of
 * [cellPadding] around it; a tap hands the cell's number to [onCellClicked].
 */
class ZenrinexGridAdapter(
    private val context: Context,
    rowSize: Int,
    private val cellPadding: Int,
    private val cellSize: Int,
    private val onCellClicked: (Int) -> Unit
) : RecyclerView.Adapter<ZenrinexGridAdapter.CellHolder>() {
    val numbers = (1..rowSize * rowSize).shuffled()

    class CellHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CellHolder {
        val textView = TextView(context).apply {
            layoutParams = ViewGroup.MarginLayoutParams(cellSize, cellSize).apply {
                setMargins(cellPadding / 2, cellPadding / 2, cellPadding / 2, cellPadding / 2)
            }
            gravity = Gravity.CENTER
            textSize = 28f
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
        }
        return CellHolder(textView)
    }

    override fun onBindViewHolder(holder: CellHolder, position: Int) {
        val number = numbers[position]
        holder.textView.text = number.toString()
        holder.textView.setOnClickListener { onCellClicked(number) }
    }

    override fun getItemCount() = numbers.size
}
