/*
 * Two-argument callback given a row index and its WordContentModel after that row's voice checkbox
 * is tapped. When ttsEnabled is true it voices the word: with no usable audioUrl it speaks the
 * text through the activity's TextToSpeech and launches SpeakTextCoroutine. Otherwise it plays the
 * URL through the activity's player and sets WordResetAction as the player's ready callback. When
 * ttsEnabled is false it stops whichever source that entry would use, chosen by the same audioUrl
 * test.
 */
package zenrinex.finger.speech;

import android.net.Uri;
import android.speech.tts.TextToSpeech;

import app.base.ViewUtils;
import app.audio.PlayerControls;
import app.learning.model.WordContentModel;

import b1.t.c.j;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.course.game.zenrinex.finger.activity.FingerSpellingActivity;

import x0.n.v;

public final class WordContentHandler extends Lambda implements Function2 {

    public final FingerSpellingActivity activity;

    public WordContentHandler(FingerSpellingActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object index, Object model) {
        int i = ((Number) index).intValue();
        WordContentModel wordContentModel = (WordContentModel) model;

        j.e(wordContentModel, "wordContentModel");
        if (wordContentModel.ttsEnabled) {
            FingerSpellingActivity act = activity;
            int requestCode = FingerSpellingActivity.REQUEST_CODE;
            Objects.requireNonNull(act);
            String audio = wordContentModel.audioUrl;
            // null is tested first, so the second test only ever sees a non-null URL.
            final boolean noAudio = audio == null || b1.y.f.l(audio);
            if (noAudio) {
                // text to speech
                // 使用语音合成
                String text = wordContentModel.word;
                TextToSpeech textToSpeech = act.textToSpeech;
                // Reaching this with textToSpeech still unset ends in throw null, which raises a
                // NullPointerException.
                if (textToSpeech == null) {
                    j.k("textToSpeech");
                    throw null;
                }
                // QUEUE_FLUSH drops any utterance still in progress, so only this word is heard;
                // the utterance id is derived from the same text.
                textToSpeech.speak(text, TextToSpeech.QUEUE_FLUSH, null, ViewUtils.toUtteranceId(text));
                y0.o.a.i.l0(v.a(act), null, null, new SpeakTextCoroutine(act, wordContentModel, i, null), 3, null);
            } else {
                // play sound
                // 播放音频文件
                PlayerControls player = act.getPlayer();
                Uri uri = Uri.parse(wordContentModel.audioUrl);
                j.b(uri, "Uri.parse(this)");
                ViewUtils.playWithDefaults(player, uri, false, false, true, 6, null);
                // The ready callback is set after playback is requested; WordResetAction then
                // clears ttsEnabled and refreshes row i.
                act.getPlayer().setOnReadyCallback(new WordResetAction(act, wordContentModel, i));
            }
        } else {
            FingerSpellingActivity act = activity;
            int requestCode = FingerSpellingActivity.REQUEST_CODE;
            Objects.requireNonNull(act);
            String audio = wordContentModel.audioUrl;
            final boolean noAudio = audio == null || b1.y.f.l(audio);
            if (noAudio) {
                TextToSpeech textToSpeech = act.textToSpeech;
                if (textToSpeech == null) {
                    j.k("textToSpeech");
                    throw null;
                }
                // Covers unticking the box while the word is still being spoken, so speech stops
                // at once.
                textToSpeech.stop();
            } else {
                // Same as above for a word that has a recorded audio file.
                act.getPlayer().stop();
            }
        }
        return Unit.INSTANCE;
    }
}
