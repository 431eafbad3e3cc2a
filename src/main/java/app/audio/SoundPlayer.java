/*
 * Base for short-sound players backed by one SoundPool whose stream limit is fixed at
 * construction. Each SoundResource loads its raw resource into that pool when created. play starts
 * a sound at full left and right volume, priority 0 and normal rate, and records the stream id it
 * returns under the sound id.
 */
package app.audio;

import android.content.Context;
import android.media.SoundPool;
import android.util.SparseIntArray;

import kotlin.jvm.internal.Intrinsics;

public abstract class SoundPlayer {
    public final Context context;
    public final SoundPool soundPool;
    /** The stream of each sound's last play, by sound id (SoundPool.stop takes a stream id). */
    public final SparseIntArray streamIds = new SparseIntArray();

    public final void play(SoundResource soundResource, boolean loop) {
        Intrinsics.checkNotNullParameter(soundResource, "soundResource");
        // In SoundPool, -1 repeats until stopped and 0 plays once.
        int loopCount = loop ? -1 : 0;
        // A later play of the same sound overwrites the stored stream id, so only the newest
        // stream stays reachable. A failed play stores 0.
        streamIds.put(soundResource.soundId, soundPool.play(soundResource.soundId, 1.0F, 1.0F, 0, loopCount, 1.0F));
    }

    public SoundPlayer(Context context, int maxStreams) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        SoundPool pool = new SoundPool.Builder().setMaxStreams(maxStreams).build();
        Intrinsics.checkNotNullExpressionValue(pool, "SoundPool.Builder().setM\u2026treams(maxStream).build()");
        soundPool = pool;
    }

    public static void playSound(SoundPlayer soundPlayer, SoundResource soundResource, boolean loop, int mask, Object marker) {
        // When bit 2 is set in mask, the given loop is ignored and the sound plays once.
        soundPlayer.play(soundResource, (mask & 2) != 0 ? false : loop);
    }

    /**
     * A raw sound resource loaded into this player's pool.
     */
    public final class SoundResource {
        public final int resId;
        public final int soundId;

        public SoundResource(int resId) {
            this.resId = resId;
            // Loading in SoundPool is asynchronous, so a play issued before loading finishes may
            // produce no sound.
            soundId = SoundPlayer.this.soundPool.load(SoundPlayer.this.context, resId, 1);
        }
    }
}
