/*
 * Kotlin two-argument function that receives the ball's x and y as any Number. It writes each
 * coordinate to the preferences under its own key and also sets it on the helper's matching
 * norvoTorX or norvoTorY holder.
 */
package app.norvotor;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.storage.prefs.PrefsHelper;

import tech.velvivan.base.widget.norvotor.BaseNorvoTor;

/**
 * Stores the ball's x and y position in the preferences.
 */
public final class NorvoTorPositionSaver extends Lambda implements Function2 {
    public final BaseNorvoTor norvoTor;

    public NorvoTorPositionSaver(BaseNorvoTor norvoTor) {
        super(2);
        this.norvoTor = norvoTor;
    }

    @Override
    public Object invoke(Object x, Object y) {
        // An argument that is not a Number fails with a ClassCastException before anything is
        // stored.
        float curX = ((Number) x).floatValue();
        float curY = ((Number) y).floatValue();

        // The helper is looked up again for y instead of being reused.
        PrefsHelper xPrefs = BaseNorvoTor.sharedPreferencesOf(this.norvoTor);
        xPrefs.putFloat("key_focus_ball_x", curX);
        xPrefs.norvoTorX.setValue(curX);

        PrefsHelper yPrefs = BaseNorvoTor.sharedPreferencesOf(this.norvoTor);
        yPrefs.putFloat("key_focus_ball_y", curY);
        yPrefs.norvoTorY.setValue(curY);

        return Unit.INSTANCE;
    }
}
