/*
 * Throttled handler for the submit button: it reads the feedback and contact fields and starts
 * SubmitFeedbackCoroutine with them on the activity's FeedbackViewModel.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import b1.t.c.Intrinsics;

import app.base.ViewUtils;
import app.client.course.preference.viewmodels.FeedbackViewModel;
import app.feedback.SubmitFeedbackCoroutine;

import java.util.Objects;

import tech.velvivan.jalrivia.full.R;

import x0.h.b.f;

import y0.o.a.i;

public final class SubmitClickListener implements View.OnClickListener {
    public final FeedbackActivity feedbackActivity;
    public long lastClickTime;

    public SubmitClickListener(long delta, FeedbackActivity activity) {
        feedbackActivity = activity;
    }

    @Override public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long timeDelta = currentTime - lastClickTime;
        // Same 1000 ms throttle as the image picker: a second tap within a second of the last
        // accepted one does nothing, which keeps double taps from submitting twice.
        if (timeDelta > 1000) {
            lastClickTime = currentTime;
            FeedbackViewModel viewModel = feedbackActivity.getViewModel();
            AppCompatEditText edit_feedback = (AppCompatEditText)feedbackActivity
                .findCachedView(R.id.edit_feedback);
            Intrinsics.d(edit_feedback, "edit_feedback");
            String feedback = ViewUtils.getTextString(edit_feedback);
            AppCompatEditText edit_contact = (AppCompatEditText)feedbackActivity
                .findCachedView(R.id.edit_contact);
            Intrinsics.d(edit_contact, "edit_contact");
            // The contact field is passed on as mobile; no length rule applies to it here, unlike
            // the feedback text, whose button needs 10 characters to be enabled.
            String mobile = ViewUtils.getTextString(edit_contact);
            Objects.requireNonNull(viewModel);
            Intrinsics.e(feedback, "feedback");
            Intrinsics.e(mobile, "mobile");
            // submit the feedback asynchronously
            i.l0(f.F(viewModel), null, null,
                new SubmitFeedbackCoroutine(viewModel, feedback, mobile, null), 3, null);
        }
    }
}
