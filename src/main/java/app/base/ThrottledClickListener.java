/*
 * Toggles a TTS switch icon on click, accepting at most one click per second. Each accepted click
 * flips the image view's selected state and passes the new state to the owner activity's
 * ttsService through setEnabled. It then calls unbind on the service when the view is now
 * selected, or register when it is now deselected. A null ttsService skips those calls.
 */
package app.base;

import android.text.format.DateUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import app.training.api.DeviceService;

public final class ThrottledClickListener implements View.OnClickListener {

    /**
     * Starts at 0, so the first click passes the one-second check.
     */
    public long lastClickTime;
    public final AvatarUploadHost owner;
    public  final AppCompatImageView imageView;
    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignore repeated clicks within one second
        if(currentTime- this.lastClickTime>DateUtils.SECOND_IN_MILLIS){
            // Updated only on accepted clicks. For example, after a click accepted at 5000 ms, a
            // click at 5800 gives 800, which is not above 1000, so it is ignored and leaves the
            // time at 5000. A click at 6001 gives 1001 and is accepted.
            this.lastClickTime = currentTime;
            imageView.setSelected(!this.imageView.isSelected());
            DeviceService ttsService = this.owner.activity.ttsService;
            if (ttsService != null) {
                ttsService.setEnabled(this.imageView.isSelected());
            }
            // Selection is read after the toggle, so the new state decides between unbind and
            // register.
            if (this.imageView.isSelected()) {
                BaseActivity activity = this.owner.activity;
                DeviceService ttsService2 = activity.ttsService;
                if (ttsService2 != null) {
                    ttsService2.unbind(activity);
                    return;
                }
                return;
            }
            BaseActivity activity2 = this.owner.activity;
            DeviceService ttsService3 = activity2.ttsService;
            if (ttsService3 != null) {
                ttsService3.register(activity2);
            }
        }

    }

    public ThrottledClickListener(long j, AppCompatImageView  view,AvatarUploadHost activity) {
       imageView = view;
       owner = activity;
    }

}
