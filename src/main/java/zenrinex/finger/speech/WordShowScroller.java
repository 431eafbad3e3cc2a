/*
 * One-argument callback run by SpeechPermissionHandler with a pending row index. It refreshes that
 * single row in the activity's adapter when one exists, then plays the WORD_SHOW sound from the
 * activity's WordShowConfig.
 */
package zenrinex.finger.speech;

import androidx.recyclerview.widget.RecyclerView;

import app.audio.SoundPlayer;
import app.core.course.main.game.zenrinex.finger.WordShowConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class WordShowScroller extends Lambda implements Function1 {

    public final SpeechPermissionHandler owner;

    public WordShowScroller(SpeechPermissionHandler speechPermissionHandler) {
        super(1);
        this.owner = speechPermissionHandler;
    }

    @Override
    public Object invoke(Object value) {
        int i = ((Number) value).intValue();
        RecyclerView.Adapter adapter = this.owner.activity.adapter;
        if (adapter != null) {
            // refresh the single item at the pending index
            adapter.notifyItemRangeChanged(i, 1, null);
        }
        WordShowConfig config = this.owner.activity.wordSounds;
        // get returns null when the key is absent, and then nothing plays; WordShowConfig builds
        // its map with WORD_SHOW at construction.
        SoundPlayer.SoundResource resource = config.sounds.get("WORD_SHOW");
        if (resource != null) {
            SoundPlayer.playSound(config, resource, false, 2, null);
        }
        return Unit.INSTANCE;
    }
}
