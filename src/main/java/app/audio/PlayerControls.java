/*
 * Contract for a media player that loads a URI with autoplay, loop and cache flags, reports
 * readiness through a callback, and exposes volume, speed and lifecycle controls.
 */
package app.audio;

import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface PlayerControls {
    void setOnReadyCallback(Function0<Unit> callback);

    void load(Uri uri, boolean autoPlay, boolean loop, boolean useCache);

    void setVolume(float volume);

    void setPlaybackSpeed(float speed);

    void pause();

    void release();

    void resume();

    void start();

    void stop();
}
