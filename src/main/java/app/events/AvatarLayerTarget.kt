package app.events

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.View
import android.widget.ImageView
import tech.velvivan.jalrivia.full.R
import y0.f.a.r.i.d

class AvatarLayerTarget(val viewTarget: View) : d<View, Drawable>(viewTarget) {
    // Puts the loaded avatar into the img_avatar layer of the view's layer drawable.
    override fun b(resource: Drawable, transition: y0.f.a.r.j.d<in Drawable>?) {
        // ImageViews hold their layers in the drawable; other views must have a LayerDrawable
        // background, or the cast throws.
        val layerDrawable = if (viewTarget is ImageView) {
            try {
                viewTarget.drawable as LayerDrawable
            } catch (e: ClassCastException) {
                // The current image has no layers, so fall back to the default layered avatar.
                viewTarget.setImageResource(R.drawable.base_avatar)
                viewTarget.drawable as LayerDrawable
            }
        } else {
            viewTarget.background as LayerDrawable
        }
        // Only the img_avatar layer changes and the other layers keep their content. The view is
        // invalidated because it still holds the same drawable object.
        layerDrawable.setDrawableByLayerId(R.id.img_avatar, resource)
        viewTarget.invalidate()
    }

    override fun c(placeholder: Drawable?) { }
}
