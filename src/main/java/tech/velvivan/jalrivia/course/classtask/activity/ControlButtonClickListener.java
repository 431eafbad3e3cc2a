/*
 * Handles clicks on the two control buttons of ClassTaskActivity, picking the behaviour by mode: 0
 * for the music button and 1 for the focus-alert button. Each click flips the stored preference,
 * dismisses any showing tip balloon and, when the setting now reads as on, shows a short-lived
 * balloon under that button. The owner is cast to ClassTaskActivity on every use, so it must be
 * one.
 */
package tech.velvivan.jalrivia.course.classtask.activity;

import android.view.View;

import app.storage.prefs.PrefsHelper;

import com.skydoves.balloon.Balloon;

import tech.velvivan.jalrivia.full.R;

public final class ControlButtonClickListener implements View.OnClickListener {

    /**
     * Only 0 and 1 are handled; any other value makes onClick throw NullPointerException.
     */
    public final int mode;
    public final Object owner;

    public ControlButtonClickListener(int i, Object owner) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                ClassTaskActivity activity = (ClassTaskActivity) owner;
                // The new value is the inverse of the current setting; it is written to
                // key_white_noise_enable and passed to whiteNoiseEnabled, which ClassTaskActivity
                // observes to resume or pause playback and refresh the music button.
                final boolean isWhiteNoiseEnabled = !activity.getViewModel().isWhiteNoiseEnabled();
                activity.getViewModel().repository.sharedPreferences.putBoolean("key_white_noise_enable", isWhiteNoiseEnabled);
                activity.getViewModel().whiteNoiseEnabled.k(isWhiteNoiseEnabled);

                // Dismissing first keeps at most one tip on screen when the buttons are tapped in
                // quick succession.
                if (((ClassTaskActivity) owner).tipBalloon != null && ((ClassTaskActivity) owner).tipBalloon.isShowing()) {
                    ((ClassTaskActivity) owner).tipBalloon.dismiss();
                }

                // No tip is built when the setting reads as off after the toggle.
                if (((ClassTaskActivity) owner).getViewModel().isWhiteNoiseEnabled()) {

                    Balloon.Builder builder = new Balloon.Builder((ClassTaskActivity) owner);
                    builder.setArrowSize(6);
                    builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP);
                    builder.setIsVisibleArrow(true);
                    builder.setHeight(38);
                    builder.setTextColor(-1);
                    // The text joins one of two literal prefixes, chosen by whether training has
                    // started, with the stored sound name and a fixed literal suffix.
                    builder.setText(new StringBuilder()
                            .append(((ClassTaskActivity) owner).isTrainingStarted() ? "已播放" : "已开启")
                            .append(PrefsHelper.getString(((ClassTaskActivity) owner).getViewModel().repository.sharedPreferences, "key_background_sound_name", null, 2, null))
                            .append("，长按更换。")
                            .toString());
                    builder.setArrowPosition(0.4f);
                    builder.setCornerRadius(15f);
                    builder.setLifecycleOwner((ClassTaskActivity) owner);
                    builder.setWidth(220);
                    // The tip dismisses itself after 2000 ms and is tied to the activity as its
                    // lifecycle owner.
                    builder.setAutoDismissDuration(2000L);
                    ((ClassTaskActivity) owner).tipBalloon = builder.build();

                    final Balloon tipBalloon = ((ClassTaskActivity) owner).tipBalloon;
                    if (tipBalloon != null) {
                        tipBalloon.showAlignBottom(((ClassTaskActivity) owner).findCachedView(R.id.btn_music));
                    }
                }
                break;

            case 1:
                ClassTaskActivity activity1 = (ClassTaskActivity) owner;
                // Case 1 only writes key_focus_alert_enable and notifies no observer, so it
                // refreshes the focus button itself at the end.
                final boolean b = !activity1.getViewModel().isFocusAlertEnabled();
                activity1.getViewModel().repository.sharedPreferences.putBoolean("key_focus_alert_enable", b);

                if (((ClassTaskActivity) owner).tipBalloon != null && ((ClassTaskActivity) owner).tipBalloon.isShowing()) {
                    ((ClassTaskActivity) owner).tipBalloon.dismiss();
                }

                if (((ClassTaskActivity) owner).getViewModel().isFocusAlertEnabled()) {
                    Balloon.Builder builder = new Balloon.Builder((ClassTaskActivity) owner);
                    builder.setArrowSize(6);
                    builder.setArrowOrientation(com.skydoves.balloon.ArrowOrientation.TOP);
                    builder.setIsVisibleArrow(true);
                    builder.setHeight(38);
                    builder.setTextColor(-1);
                    builder.setText("已打开低专注提醒。");
                    builder.setArrowPosition(0.4f);
                    builder.setCornerRadius(15f);
                    builder.setLifecycleOwner((ClassTaskActivity) owner);
                    // This tip is 160 wide against 220 for the music tip, and its text is one
                    // fixed literal.
                    builder.setWidth(160);
                    builder.setAutoDismissDuration(2000L);
                    ((ClassTaskActivity) owner).tipBalloon = builder.build();

                    final Balloon tipBalloon = ((ClassTaskActivity) owner).tipBalloon;
                    if (tipBalloon != null) {
                        tipBalloon.showAlignBottom(((ClassTaskActivity) owner).findCachedView(R.id.btn_focus_alert));
                    }
                }

                // Runs whether or not a tip was shown, so the button also drops to half opacity
                // when alerts are turned off.
                ClassTaskActivity activity2 = (ClassTaskActivity) owner;
                activity2.updateFocusAlertButton(activity2.getViewModel().isFocusAlertEnabled());
                break;

            default:
                throw null;
        }
    }
}
