/*
 * Zero-argument callback that clears a word's ttsEnabled flag and, if the activity has an adapter,
 * asks it to redraw that word's row so the voice checkbox is bound unchecked again.
 */
package zenrinex.finger.speech;

import androidx.recyclerview.widget.RecyclerView;

import app.learning.model.WordContentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity;

public final class WordResetAction extends Lambda implements Function0 {

    public final FingerSpellingActivity activity;
    public final WordContentModel word;
    public final int position;

    public WordResetAction(FingerSpellingActivity activity, WordContentModel word, int position) {
        super(0);
        this.activity = activity;
        this.word = word;
        this.position = position;
    }

    @Override
    public Object invoke() {
        word.ttsEnabled = false;
        RecyclerView.Adapter adapter = activity.adapter;
        // The adapter can be null before the list is set up; the flag is still cleared, so the
        // next bind reads false.
        if (adapter != null) {
            adapter.notifyItemChanged(position);
        }
        return Unit.INSTANCE;
    }
}
