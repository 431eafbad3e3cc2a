package app.jigsaw.model

/** A cell of the jigsaw's board: the index of the piece dropped on it (-1 while empty) and whether one lies there. */
data class DestCard(var index: Int = -1, var hasOverlapBitmap: Boolean = false)
