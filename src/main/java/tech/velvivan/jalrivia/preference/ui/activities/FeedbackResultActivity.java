/*
 * Shows the outcome of a feedback submission: the success flag comes from the
 * EXTRA_FEEDBACK_SUCCESS intent extra, read once through a Lazy, and it picks both the animated
 * result drawable's state and the title and hint texts. On back, a successful result also
 * navigates to the /app/main route, while a failed one only closes this page.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Lazy;
import b1.t.b.Function0;
import b1.t.c.Intrinsics;
import b1.t.c.Lambda;

import app.base.BaseDialogActivity;

import java.util.HashMap;

import tech.velvivan.base.widget.ResultAnimateDrawable;
import tech.velvivan.jalrivia.full.R;

import y0.b.a.a.d.a;
import y0.o.a.i;

public final class FeedbackResultActivity extends BaseDialogActivity {

    /**
     * Unboxes the lazily read flag; every call after the first returns the same value.
     */
    public final boolean isSuccess() {
        return (Boolean)successLazy.getValue();
    }

    public HashMap viewCache;

    public final Lazy successLazy;

    public View findCachedView(final int param) {
        if (viewCache == null) {viewCache = new HashMap();}
        Object localView = viewCache.get(param);
        if (localView == null) {
            localView = this.findViewById(param);
            viewCache.put(param, localView);
        }
        return (View)localView;
    }

    /**
     * super.onBackPressed() runs first, so this page is already closing before the main route is
     * opened.
     */
    @Override public void onBackPressed() {
        super.onBackPressed();
        if (isSuccess()) {
            a.b().a("/app/main").navigation();
        }
    }

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preference_activity_feedback_result);

        ImageView img_result = (ImageView)this.findCachedView(R.id.img_result);
        Intrinsics.d(img_result, "img_result");
        ResultAnimateDrawable successDrawable = new ResultAnimateDrawable();
        // The drawable shows success or failure from the same flag that picks the texts below.
        successDrawable.setSuccess(isSuccess());
        img_result.setBackground(successDrawable);
        if (isSuccess()) {
            AppCompatTextView text_feedback_result = (AppCompatTextView)this.findCachedView(R.id.text_feedback_result);
            text_feedback_result.setText(R.string.preference_feedback_success);
            AppCompatTextView text_feedback_result_hint = (AppCompatTextView)this.findCachedView(R.id.text_feedback_result_hint);
            text_feedback_result_hint
                .setText(R.string.preference_feedback_success_hint);
        } else {
            AppCompatTextView text_feedback_result = (AppCompatTextView)this.findCachedView(R.id.text_feedback_result);
            text_feedback_result.setText(R.string.preference_feedback_fail);
            AppCompatTextView text_feedback_result_hint = (AppCompatTextView)this.findCachedView(R.id.text_feedback_result_hint);
            text_feedback_result_hint
                .setText(R.string.preference_feedback_fail_hint);
        }
    }

    public FeedbackResultActivity() {
        // reads the result flag from the intent on first access
        final class SuccessExtraReader extends Lambda implements Function0 {
            SuccessExtraReader() {
                super(0);
            }

            @Override
            public Object invoke() {
                // A missing extra reads as false, so the failure texts are shown.
                return getIntent()
                    .getBooleanExtra("EXTRA_FEEDBACK_SUCCESS", false);
            }
        }
        this.successLazy = i.n0(new SuccessExtraReader());
    }
}
