/*
 * One-argument callback that takes a Boolean result for the finger-spelling activity. When it is
 * true, it resumes the activity's audio controller and, if the word model records a pending
 * changed index, runs WordShowScroller on it. WordShowScroller refreshes that row and plays the
 * word-show sound. When it is false, it only pauses the audio controller.
 */
package zenrinex.finger.speech;

import app.learning.model.WordModel;
import app.course.training.BaseGameActivity;

import b1.t.c.j;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity;

public final class SpeechPermissionHandler extends Lambda implements Function1 {

    public final FingerSpellingActivity activity;
    public final WordModel data;

    public SpeechPermissionHandler(FingerSpellingActivity activity, WordModel data) {
        super(1);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public Object invoke(Object value) {
        // The cast and unboxing throw if value is null or not a Boolean.
        boolean granted = (Boolean) value;
        if (granted) {
            BaseGameActivity baseActivity = this.activity;
            int requestCode = FingerSpellingActivity.REQUEST_CODE;
            baseActivity.getAudioController().resume();
            WordModel wordModel = this.data;
            WordShowScroller scroller = new WordShowScroller(this);
            Objects.requireNonNull(wordModel);
            j.e(scroller, "result");

            // -1 means nothing pending; with lastChangedIndex 4, row 4 is refreshed, then the
            // index goes back to -1 so a later true result does not replay it.
            int tIndex = wordModel.lastChangedIndex;
            if (tIndex != -1) {
                scroller.invoke(tIndex);
                wordModel.lastChangedIndex = -1;
            }
        } else {
            BaseGameActivity baseActivity = this.activity;
            int requestCode = FingerSpellingActivity.REQUEST_CODE;
            baseActivity.getAudioController().pause();
        }
        return Unit.INSTANCE;
    }
}
