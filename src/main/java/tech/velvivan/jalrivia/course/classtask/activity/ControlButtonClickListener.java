package tech.velvivan.jalrivia.course.classtask.activity;

import android.view.View;

import app.storage.prefs.PrefsHelper;

import com.skydoves.balloon.Balloon;

import tech.velvivan.jalrivia.full.R;

/**
 * Click handler shared by the two control buttons. Mode 0 toggles background sound and mode 1
 * toggles the low-focus alert.
 */
public final class ControlButtonClickListener implements View.OnClickListener {

    public final int mode;
    public final Object owner;

    /**
     * owner must be a ClassTaskActivity, since every branch casts it.
     */
    public ControlButtonClickListener(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ClassTaskActivity activity = (ClassTaskActivity) owner;
                // The toggled flag is saved to storage and also pushed to whiteNoiseEnabled. That
                // observer refreshes the button and pauses or resumes the player.
                final boolean isWhiteNoiseEnabled = !activity.getViewModel().isWhiteNoiseEnabled();
                activity.getViewModel().repository.storage.putBoolean("key_white_noise_enable", isWhiteNoiseEnabled);
                activity.getViewModel().whiteNoiseEnabled.k(isWhiteNoiseEnabled);

                // Only one tip is kept. A tip still showing is dismissed before a new one is
                // built.
                if (((ClassTaskActivity) owner).tipBalloon != null && ((ClassTaskActivity) owner).tipBalloon.c) {
                    ((ClassTaskActivity) owner).tipBalloon.b();
                }

                // A tip appears only when the toggle turns the feature on. Turning it off shows
                // nothing.
                if (((ClassTaskActivity) owner).getViewModel().isWhiteNoiseEnabled()) {

                    Balloon.Builder builder = new Balloon.Builder((ClassTaskActivity) owner);
                    builder.d = y0.j.a.c.a.r(builder.v, 6);
                    builder.f_3 = y0.o.a.a.TOP;
                    builder.c = true;
                    builder.b = y0.j.a.c.a.r(builder.v, 38);
                    builder.j_2 = -1;
                    // The text differs by whether training has started, followed by the saved
                    // sound name.
                    builder.i = new StringBuilder()
                            .append(((ClassTaskActivity) owner).isTrainingStarted() ? "已播放" : "已开启")
                            .append(PrefsHelper.getString(((ClassTaskActivity) owner).getViewModel().repository.storage, "key_background_sound_name", null, 2, null))
                            .append("，长按更换。")
                            .toString();
                    builder.o = 0.4f;
                    builder.a(15f);
                    builder.r = (ClassTaskActivity) owner;
                    // Wider than the focus-alert tip (220 vs 160) to fit the sound name.
                    builder.a_4 = y0.j.a.c.a.r(builder.v, 220);
                    builder.q = 2000L;
                    ((ClassTaskActivity) owner).tipBalloon = new Balloon(builder.v, builder);

                    final Balloon tipBalloon = ((ClassTaskActivity) owner).tipBalloon;
                    if (tipBalloon != null) {
                        tipBalloon.c(((ClassTaskActivity) owner).findCachedView(R.id.btn_music));
                    }
                }
                break;

            case 1:
                ClassTaskActivity activity1 = (ClassTaskActivity) owner;
                final boolean b = !activity1.getViewModel().isFocusAlertEnabled();
                // The new flag is only written to storage. The button is refreshed directly at the
                // end of this case.
                activity1.getViewModel().repository.storage.putBoolean("key_focus_alert_enable", b);

                if (((ClassTaskActivity) owner).tipBalloon != null && ((ClassTaskActivity) owner).tipBalloon.c) {
                    ((ClassTaskActivity) owner).tipBalloon.b();
                }

                if (((ClassTaskActivity) owner).getViewModel().isFocusAlertEnabled()) {
                    Balloon.Builder builder = new Balloon.Builder((ClassTaskActivity) owner);
                    builder.d = y0.j.a.c.a.r(builder.v, 6);
                    builder.f_3 = y0.o.a.a.TOP;
                    builder.c = true;
                    builder.b = y0.j.a.c.a.r(builder.v, 38);
                    builder.j_2 = -1;
                    builder.i = "已打开低专注提醒。";
                    builder.o = 0.4f;
                    builder.a(15f);
                    builder.r = (ClassTaskActivity) owner;
                    builder.a_4 = y0.j.a.c.a.r(builder.v, 160);
                    builder.q = 2000L;
                    ((ClassTaskActivity) owner).tipBalloon = new Balloon(builder.v, builder);

                    final Balloon tipBalloon = ((ClassTaskActivity) owner).tipBalloon;
                    if (tipBalloon != null) {
                        tipBalloon.c(((ClassTaskActivity) owner).findCachedView(R.id.btn_focus_alert));
                    }
                }

                ClassTaskActivity activity2 = (ClassTaskActivity) owner;
                activity2.updateFocusAlertButton(activity2.getViewModel().isFocusAlertEnabled());
                break;

            default:
                // Only modes 0 and 1 are valid. Any other mode throws on click.
                throw null;
        }
    }
}
