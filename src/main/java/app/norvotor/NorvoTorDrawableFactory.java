/*
 * Kotlin supplier that creates a new NorvoTorDrawable on the stored Context on each call; nothing
 * is cached, so each invoke returns a separate instance.
 */
package app.norvotor;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.base.widget.norvotor.NorvoTorDrawable;

public final class NorvoTorDrawableFactory extends Lambda implements Function0 {
    public final Context context;

    public NorvoTorDrawableFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public Object invoke() {
        return new NorvoTorDrawable(this.context);
    }
}
