package tech.velvivan.base.widget

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.AttrIds
import app.base.ViewUtils
import app.image.view.BackClickListener
import app.appstate.AppHolder
import tech.velvivan.jalrivia.full.R

class BaseAppBar
constructor(context: Context, attrs: AttributeSet?) :
    Toolbar(context, attrs, R.attr.toolbarStyle) {

    init {
        // Indices 0 to 4 follow the order of AttrIds.baseAppBar, so reordering that array changes
        // which attribute each read gets.
        val array = context.obtainStyledAttributes(attrs, AttrIds.baseAppBar)
        // Must run before any findCachedView call, since the child views exist only after
        // inflation.
        LayoutInflater.from(context).inflate(R.layout.base_appbar, this)
        setBackgroundResource(android.R.color.transparent)

        array.getString(3)?.let {
            (findCachedView(R.id.tv_title) as TextView).text = it
        }

        // Without the attribute, the back icon's start margin defaults to 30dp, converted to
        // pixels and truncated.
        val marginStart = array.getDimension(1, ViewUtils.dpToPixels(30f)).toInt()
        val layoutParams =
            (findCachedView(R.id.iv_left) as AppCompatImageView).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.marginStart = marginStart
        (findCachedView(R.id.iv_left) as AppCompatImageView).layoutParams = layoutParams

        (findCachedView(R.id.iv_left) as AppCompatImageView).setOnClickListener(BackClickListener(context))

        array.getDrawable(0)?.let {
            (findCachedView(R.id.iv_left) as AppCompatImageView).setImageDrawable(it)
        }

        val textColor = array.getColor(
            4,
            ContextCompat.getColor(context, R.color.base_textColorPrimary)
        )
        (findCachedView(R.id.tv_title) as TextView).setTextColor(textColor)

        val colorTint = array.getColor(
            2,
            ContextCompat.getColor(context, R.color.base_colorTintGrey)
        )
        // The tint is applied after the optional custom icon is set, so it covers whichever
        // drawable ends up shown.
        var drawable = (findCachedView(R.id.iv_left) as AppCompatImageView).drawable
        drawable.setTint(colorTint)
        (findCachedView(R.id.iv_left) as AppCompatImageView).setImageDrawable(drawable)

        // Recycled only after the last attribute read.
        array.recycle()
    }

    // Pads the top by the status bar height when the content is laid out behind the status bar.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (context is Activity) {
            val window = (context as Activity).window
            if (window != null) {
                val decorView = window.decorView
                if ((decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) == View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN ||
                    (window.attributes.flags and WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) == WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                ) {
                    val paddingTop = ViewUtils.statusBarHeight(AppHolder.sApplication)
                    setPaddingRelative(paddingStart, paddingTop, paddingEnd, paddingBottom)
                } else {
                    // Otherwise the top padding is forced to zero, discarding any top padding set
                    // in XML.
                    setPaddingRelative(paddingStart, 0, paddingEnd, paddingBottom)
                }
            }
        }
    }

    fun setLeftIcon(iconRes: Int) {
        (findCachedView(R.id.iv_left) as AppCompatImageView).setImageResource(iconRes)
    }

    fun setLeftIcon(drawable: Drawable?) {
        (findCachedView(R.id.iv_left) as AppCompatImageView).setImageDrawable(drawable)
    }

    fun setLeftIconTint(color: Int) {
        (findCachedView(R.id.iv_left) as AppCompatImageView).imageTintList =
            ColorStateList.valueOf(color)
    }

    fun setLeftOnClickListener(onClick: (View) -> Unit) {
        (findCachedView(R.id.iv_left) as AppCompatImageView).setOnClickListener(AppBarClickListener(onClick))
    }

    fun setRightOnClickListener(onClick: (View) -> Unit) {
        (findCachedView(R.id.iv_right) as AppCompatImageView).apply { visibility = View.VISIBLE }.setOnClickListener(AppBarClickListener(onClick))
    }

    override fun setTitle(resId: Int) {
        super.setTitle(resId)
        // Toolbar's constructor may call setTitle before init inflates the layout, so the nullable
        // cast yields null and the text is skipped.
        val titleNew = findCachedView(R.id.tv_title) as TextView?
        titleNew?.setText(resId)
    }

    override fun setTitle(title: CharSequence) {
        super.setTitle(title)
        val titleNew = findCachedView(R.id.tv_title) as TextView?
        titleNew?.text = title
    }

    open fun findCachedView(id: Int): View? {
        var cache = viewCache
        if (cache == null) {
            cache = HashMap<Int, View?>()
            viewCache = cache
        }
        // A stored null looks the same as a miss, so absent ids are looked up again on each call.
        var view = cache[id]
        if (view == null) {
            view = this.findViewById<View>(id)
            cache.put(id, view)
        }
        return view
    }

    // Declared after init, so this initializer runs after init and drops the map init filled;
    // lookups then repeat lazily.
    private var viewCache: HashMap<Int, View?>? = null

}
