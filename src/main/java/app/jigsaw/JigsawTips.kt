package app.jigsaw

import android.content.Context
import app.audio.SoundPlayer
import tech.velvivan.jalrivia.full.R

/** The jigsaw's sounds by key: LOW_TIP1 when a piece lands on the board. */
class JigsawTips(context: Context) : SoundPlayer(context, 1) {
    val tips = mapOf("LOW_TIP1" to SoundResource(R.raw.course_low_tip1))

    fun play(tip: SoundResource) = play(tip, false)
}
