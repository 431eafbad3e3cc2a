/*
 * Throttled click handler for the screenshot button that opens a system picker for any image type,
 * with the result returned to FeedbackActivity.onActivityResult under request code 77.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import android.content.Intent;
import android.view.View;

import b1.t.c.Intrinsics;

public final class ImagePickClickListener implements View.OnClickListener {
    public final FeedbackActivity feedbackActivity;
    public long lastClickTime;

    public ImagePickClickListener(long delta, FeedbackActivity feedbackActivity) {
        this.feedbackActivity = feedbackActivity;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long timeDelta = currentTime - lastClickTime;

        // lastClickTime starts at 0, so the first click passes; after it, a click 800 ms later is
        // ignored and one 1001 ms later opens the picker.
        if (timeDelta > 1000) {
            lastClickTime = currentTime;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");

            Intrinsics.d(intent, "Intent(Intent.ACTION_GET…NTENT).setType(\"image/*\")");
            // The picker starts only if some activity can handle the intent.
            if (intent.resolveActivity(feedbackActivity.getPackageManager()) != null) {
                feedbackActivity.startActivityForResult(intent, 77);
            }
        }
    }
}
