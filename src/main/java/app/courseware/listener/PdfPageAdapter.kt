/*
 * Shows a PDF as one full-size ImageView per page, with the item count taken straight from the
 * renderer's page count. Each bind opens its page, renders it into a bitmap taken from bitmapPool,
 * closes the page, and attaches a ButtonClickListener built with this adapter. The pool's byte
 * limit is worked out from the screen size in init.
 */
package app.courseware.listener

import android.content.Context
import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool as d
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool as j

class PdfPageAdapter(
    private val context: Context,
    private val renderer: PdfRenderer,
    @JvmField val onItemClick: () -> Unit
) : RecyclerView.Adapter<PdfPageAdapter.PageViewHolder>() {
    private val bitmapPool: d

    class PageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    init {
        val metrics = context.resources.displayMetrics
        // Room for eight full-screen ARGB_8888 bitmaps
        val maxPoolSizeBytes = metrics.widthPixels * metrics.heightPixels * 4 * 8L
        bitmapPool = j(maxPoolSizeBytes)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val imageView = ImageView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // FIT_CENTER keeps the page's aspect ratio inside the view that fills its parent.
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return PageViewHolder(imageView)
    }

    override fun getItemCount(): Int = renderer.pageCount

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        try {
            // use closes the page even when rendering throws; PdfRenderer allows only one open
            // page at a time, so a page left open would make the next openPage fail.
            renderer.openPage(position).use {
                val bitmap = bitmapPool.get(it.width, it.height, Bitmap.Config.ARGB_8888)
                // With a null clip and a null transform the whole page is drawn scaled to the
                // bitmap, which already has the page's width and height.
                it.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                (holder.itemView as ImageView).setImageBitmap(bitmap)
            }
            holder.itemView.setOnClickListener(ButtonClickListener(this))
        } catch (e: Exception) {
            // A page that fails to render is left empty
            (holder.itemView as ImageView).setImageDrawable(null)
        }
    }
}
