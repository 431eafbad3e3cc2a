/*
 * Sound player for the finger-spelling course screen whose sounds map is built from a single pair:
 * the key "WORD_SHOW" and a SoundResource for the course_word_show raw clip, which callers such as
 * WordShowScroller look up by that key.
 */
package app.core.course.main.game.zenrinex.finger;

import android.content.Context;

import app.audio.SoundPlayer;

import b1.t.c.j;

import java.util.Map;

import kotlin.Pair;

import tech.velvivan.jalrivia.full.R;

import y0.o.a.i;

public final class WordShowConfig extends SoundPlayer {

    public final Map<String, SoundResource> sounds;

    public WordShowConfig(Context context) {
        super(context, 1);

        j.e(context, "context");

        SoundResource wordShow = new SoundResource(R.raw.course_word_show);
        this.sounds = i.t0(new Pair<>("WORD_SHOW", wordShow));
    }
}
