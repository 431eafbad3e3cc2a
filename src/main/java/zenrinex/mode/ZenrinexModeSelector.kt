/*
 * Maps each ZenrinexClickSound's soundKey to a SoundResource, then plays the one that matches a
 * given button key.
 */
package zenrinex.mode

import android.content.Context
import app.audio.SoundPlayer
import zenrinex.simple.sound.ZenrinexClickSound

class ZenrinexModeSelector(context: Context) : SoundPlayer(context, 1) {
    val buttonMap = ZenrinexClickSound
        .values()
        .associateBy(
            keySelector = { it.soundKey },
            valueTransform = { SoundResource(it.soundRes) }
        )

    /**
     * A null or unknown key finds no entry, so nothing plays.
     */
    fun selectButton(buttonType: String?) {
        buttonMap[buttonType]?.let {
            play(it, false)
        }
    }
}
