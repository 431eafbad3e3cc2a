/*
 * Backs the headband service interface with the static MainApp.flutterChannel: each query reads
 * that channel's fields afresh and falls back to false, empty text or -1 when it is null. The two
 * commands send named method calls over channel.channel and, with no channel, only log. Four
 * subjects made in the constructor are returned by the flow getters, so every caller shares the
 * same instances, and setupTimer picks one of four callbacks from the focus thresholds.
 */
package app.headband;

import app.base.ViewUtils;
import app.headband3.ForeheadLightResult;
import app.headband3.HeadbandChannel;
import app.headband3.SessionModeResult;
import app.data.model.FocusMode;
import app.training.api.TrainingViewModel;
import kotlin.Pair;
import b1.m;
import b1.t.c.j;
import tech.velvivan.jalrivia.MainApp;
import y0.l.a.g;

public final class HeadbandManager extends TrainingViewModel implements app.service.api.HeadbandService {
    public final a1.b.n.a<Double> attentionSubject;
    public final a1.b.n.a<Boolean> contactSubject;
    public final a1.b.n.a<Pair<Double, Double>> rangeSubject;
    public final a1.b.n.a<Boolean> wornSubject;

    @Override
    public boolean isRunning() {
        // The static field is copied to a local once, so the null check and the field read see the
        // same object.
        HeadbandChannel channel = MainApp.flutterChannel;
        return channel == null ? false : channel.isConnected;
    }

    @Override
    public boolean isPaused() {
        HeadbandChannel channel = MainApp.flutterChannel;
        return channel == null ? false : channel.isContacted;
    }

    @Override
    public String getTitle() {
        HeadbandChannel channel = MainApp.flutterChannel;
        String title = channel == null ? null : channel.headbandSn;
        // A null channel and a null serial both give an empty string, never null.
        return title == null ? "" : title;
    }

    @Override
    public String getSubtitle() {
        HeadbandChannel channel = MainApp.flutterChannel;
        String subtitle = channel == null ? null : channel.headbandVersion;
        return subtitle == null ? "" : subtitle;
    }

    @Override
    public boolean isFinished() {
        HeadbandChannel channel = MainApp.flutterChannel;
        String device = channel == null ? null : channel.headbandSn;
        if (device == null) device = "";
        // With no channel, b1.y.f.l receives the empty string, so that case alone decides the
        // answer while disconnected.
        return !b1.y.f.l(device);
    }

    @Override
    public boolean isCancelled() {
        HeadbandChannel channel = MainApp.flutterChannel;
        // -1 stands for no channel and falls outside the range; for example 19 gives true, while
        // 20 and 0 give false.
        int battery = channel == null ? -1 : channel.batteryLevel;
        return 1 <= battery && 20 > battery;
    }

    @Override
    public void bindItem(FocusMode mode) {
        j.e(mode, "mode");
        g.a("HeadbandManager, setSDKSessionMode mode = " + mode);
        HeadbandChannel channel = MainApp.flutterChannel;
        if (channel != null) {
            j.e(mode, "mode");
            String sessionMode;
            // Chooses the string by enum position, not by name: ordinal 0 sends focus, 1 sends
            // relax and every other ordinal sends normal, so reordering FocusMode changes what is
            // sent.
            switch (mode.ordinal()) {
                case 0:
                    sessionMode = "focus"; break;
                case 1:
                    sessionMode = "relax"; break;
                default:
                    sessionMode = "normal";
            }
            channel.channel.invokeMethod("setSDKSessionMode", sessionMode, new SessionModeResult(sessionMode));
        }
    }

    @Override
    public void setLoading(boolean isLoading) {
        g.a("HeadbandManager, switchForeheadLight switch = " + isLoading);
        HeadbandChannel channel = MainApp.flutterChannel;
        if (channel != null) {
            // The boolean is sent unchanged as the call argument and is also given to the
            // ForeheadLightResult callback.
            channel.channel.invokeMethod("switchForeheadLight", isLoading, new ForeheadLightResult(isLoading));
        }
    }

    /**
     * The getters map by position, not by name: position returns the range subject, duration the
     * attention one, sound the worn one and vibration the contact one.
     */
    @Override
    public a1.b.n.a<Pair<Double, Double>> getPositionFlow() { return this.rangeSubject; }

    @Override
    public a1.b.n.a<Double> getDurationFlow() {
        return this.attentionSubject;
    }

    @Override
    public a1.b.n.a<Boolean> getSoundFlow() {
        return this.wornSubject;
    }

    @Override
    public a1.b.n.a<Boolean> getVibrationFlow() {
        return this.contactSubject;
    }

    /** Runs the callback that matches the level of the given value; non-positive values run the default one. */
    @Override
    public void setupTimer(double duration, b1.t.b.a<m> low, b1.t.b.a<m> mid, b1.t.b.a<m> high, b1.t.b.a<m> app) {
        j.e(low, "low");
        j.e(mid, "mid");
        j.e(high, "high");
        j.e(app, "default");
        // Thresholds are read again in each branch. A duration in (0, medium) runs low, [medium,
        // high) runs mid, and at or above high runs high; zero, negatives and NaN fail every test
        // and run the default.
        if (duration > 0 && duration < (double)ViewUtils.mediumThreshold()) {
            low.a();
        } else if (duration >= ViewUtils.mediumThreshold() && duration < ViewUtils.highThreshold()) {
            mid.a();
        } else if (duration >= ViewUtils.highThreshold()) {
            high.a();
        } else {
            app.a();
        }

    }

    public HeadbandManager() {
        a1.b.n.a<Double> attention = new a1.b.n.a<>();
        j.d(attention, "PublishSubject.create()");
        this.attentionSubject = attention;
        a1.b.n.a<Boolean> contact = new a1.b.n.a<>();
        j.d(contact, "PublishSubject.create()");
        this.contactSubject = contact;
        a1.b.n.a<Boolean> worn = new a1.b.n.a<>();
        j.d(worn, "PublishSubject.create()");
        this.wornSubject = worn;
        a1.b.n.a<Pair<Double, Double>> range = new a1.b.n.a<>();
        j.d(range, "PublishSubject.create()");
        this.rangeSubject = range;
    }
}
