/*
 * Stops the sound animation on the owner's view_sound widget by clearing its playing flag and then
 * resetting its frame.
 */
package e.a.b.f.a.preclass;

import b1.m;
import b1.t.c.k;

import tech.velvivan.jalrivia.full.R;
import tech.velvivan.jalrivia.training.ui.widget.SoundAnimationView;

public final class SoundViewResetLambda extends k implements b1.t.b.a {
    public final SoundOwner owner;

    public SoundViewResetLambda(SoundOwner soundOwner) {
        super(0);
        this.owner = soundOwner;
    }

    @Override
    public Object a() {
        SoundAnimationView soundAnimationView = (SoundAnimationView) this.owner.this$0.findCachedView(R.id.view_sound);
        // Writes the view's public playing field directly; the cast requires view_sound to be a
        // SoundAnimationView.
        soundAnimationView.playing = false;
        soundAnimationView.resetFrame();
        return m.a;
    }
}
