/*
 * Abstract base that streams position pairs, duration, sound and vibration settings as a1.b.n.a
 * values, reports running, paused, finished and cancelled state, and supplies title and subtitle
 * text.
 */
package app.training.api;

import b1.m;

import app.data.model.FocusMode;

public abstract class TrainingViewModel {
    public abstract a1.b.n.a<kotlin.Pair<Double, Double>> getPositionFlow();

    public abstract a1.b.n.a<Double> getDurationFlow();

    public abstract boolean isRunning();

    public abstract boolean isPaused();

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract a1.b.n.a<Boolean> getSoundFlow();

    public abstract a1.b.n.a<Boolean> getVibrationFlow();

    public abstract boolean isFinished();

    public abstract boolean isCancelled();

    public abstract void bindItem(FocusMode focusMode);

    /**
     * Callbacks are given in start, pause, resume, stop order, after a duration held as a double
     * number of seconds.
     */
    public abstract void setupTimer(double durationSeconds, b1.t.b.a<m> onStart,
                                    b1.t.b.a<m> onPause, b1.t.b.a<m> onResume,
                                    b1.t.b.a<m> onStop);

    public abstract void setLoading(boolean loading);
}
