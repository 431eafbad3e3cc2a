package app.jigsaw.model

import android.graphics.Bitmap

/** A piece cut from the jigsaw's picture: its row-major index and bitmap; bitmapVisible while it waits in the source grid. */
class ImagePiece(val index: Int, val bitmap: Bitmap) {
    var bitmapVisible = true
}
