/*
 * Feedback form: the user types feedback and a contact, attaches images picked from the device,
 * and submits. Picking goes through ImagePickClickListener and back into onActivityResult, which
 * copies the chosen image into the cache directory and passes it to the lazily created
 * FeedbackViewModel. In onCreate, three of the view model's streams are observed: one toggles a
 * loading indicator, one adds a thumbnail for each path it delivers, and one opens
 * FeedbackResultActivity with the outcome. Submission goes through SubmitClickListener, which
 * reads the two text fields.
 */
package tech.velvivan.jalrivia.preference.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Lazy;
import b1.LazyThreadSafetyMode;
import kotlin.Pair;
import b1.t.c.DefaultConstructorMarker;
import b1.t.c.Intrinsics;

import app.base.BaseActivity;
import app.base.ViewUtils;
import app.client.course.preference.viewmodels.FeedbackViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Objects;

import tech.velvivan.jalrivia.full.R;

import androidx.lifecycle.Observer;

import com.bumptech.glide.RequestBuilder;
import y0.l.a.g;
import y0.o.a.i;

public final class FeedbackActivity extends BaseActivity {

    /**
     * Thumbnail size in pixels, converted once from 120 dp when the class is loaded; the margin
     * below adds 30 dp after each thumbnail.
     */
    public static final int imageWidth = ViewUtils.dpToPx(120.0f);

    public static final int imageHeight = ViewUtils.dpToPx(120.0f);

    public static final int imageMarginEnd = ViewUtils.dpToPx(30.0f);

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }



    /**
     * Always true, set in the constructor; shouldHideKeyboardOnTouch returns it.
     */
    public final boolean backEnabled;

    /**
     * Holds the FeedbackViewModel until first read; getViewModel and both click listeners reach
     * the model through it.
     */
    public final Lazy viewModel;

    public final FeedbackViewModel getViewModel() {
        return (FeedbackViewModel)viewModel.getValue();
    }

    public HashMap viewCache;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.preference_activity_feedback);

        updateNorvoTor();

        AppCompatImageView imgUpload = (AppCompatImageView)this.findCachedView(R.id.img_upload);
        // Clicks within 1000 ms of the last accepted one are ignored; the listener starts the
        // picker whose result arrives in onActivityResult with code 77.
        imgUpload.setOnClickListener(new ImagePickClickListener(1000L, this));
        AppCompatEditText editFeedback = (AppCompatEditText)this.findCachedView(R.id.edit_feedback);
        editFeedback.addTextChangedListener(new TextWatcher() {

            // Submit stays disabled until the text has at least this many characters: 9 characters
            // leave it disabled, 10 enable it.
            int textLengthThreshold = 10;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                AppCompatButton btnSubmit = (AppCompatButton)FeedbackActivity.this.findCachedView(R.id.btn_submit);
                // A null Editable counts as length 0, which keeps the button disabled.
                btnSubmit.setEnabled((s != null ? s.length() : 0) >= this.textLengthThreshold);
            }
        });
        AppCompatButton btnSubmit = (AppCompatButton)this.findCachedView(R.id.btn_submit);
        btnSubmit.setOnClickListener(new SubmitClickListener(1000L, this));

        FeedbackViewModel model = this.getViewModel();
        // Shows or hides the loading indicator for each boolean the loading state delivers.
        Observer observer = new Observer() {

            @Override
            public final void onChanged(Object value) {
                Boolean loading = (Boolean)value;
                Intrinsics.d(loading, "loading");
                if (loading.booleanValue()) {
                    FeedbackActivity.this.showLoading();
                } else {
                    FeedbackActivity.this.dismissLoading();
                }

            }

        };
        model.getLoadingState().f(this, observer);
        // Each observer is attached to the same view model instance, since the Lazy yields a
        // single value.
        model = this.getViewModel();
        model.getLastScreenshotPath().f(this, new Observer() {

            @Override
            public final void onChanged(Object value) {
                String it = (String)value;
                FeedbackActivity activity = FeedbackActivity.this;
                int width = FeedbackActivity.imageWidth;
                int height = FeedbackActivity.imageHeight;
                int marginEnd = FeedbackActivity.imageMarginEnd;
                Objects.requireNonNull(activity);
                // A new ImageView is made for every path delivered, sized by the constants above.
                ImageView couponImageView = new ImageView(activity);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);
                params.setMarginEnd(marginEnd);
                couponImageView.setLayoutParams(params);
                RequestBuilder request = com.bumptech.glide.Glide.with(activity).asDrawable();
                request = request.load(it);
                request.into(couponImageView);
                ((LinearLayout)activity.findCachedView(R.id.layout_images_container)).addView(couponImageView, 0);
                LinearLayout container = (LinearLayout)activity.findCachedView(R.id.layout_images_container);
                Intrinsics.d(container, "layout_images_container");
                // Once the container holds more than six children, e.g. on the seventh image if it
                // starts empty, the upload button is hidden (8 is View.GONE), so no further images
                // can be picked.
                if (container.getChildCount() > 6) {
                    AppCompatImageView uploadButton = (AppCompatImageView)activity.findCachedView(R.id.img_upload);
                    Intrinsics.d(uploadButton, "img_upload");
                    uploadButton.setVisibility(8);
                }

            }
        });
        model = this.getViewModel();
        model.getUploadSuccess().f(this, new Observer() {

            @Override
            public final void onChanged(Object value) {
                Boolean it = (Boolean)value;
                Activity activity = FeedbackActivity.this;
                Intrinsics.d(it, "it");
                boolean feedbackSuccess = it.booleanValue();
                Intrinsics.e(activity, "context");
                // Both outcomes open the result page; the boolean travels as the
                // EXTRA_FEEDBACK_SUCCESS extra that FeedbackResultActivity reads.
                Class target = FeedbackResultActivity.class;
                Pair[] extras = new Pair[1];
                extras[0] = new Pair("EXTRA_FEEDBACK_SUCCESS", feedbackSuccess);
                activity.startActivity(e1.a.a.b.a.a(activity, target, extras));
            }

        });
    }

    public View findCachedView(final int param) {
        if (viewCache == null) {viewCache = new HashMap();}
        Object localView = viewCache.get(param);
        if (localView == null) {
            localView = this.findViewById(param);
            viewCache.put(param, localView);
        }
        return (View)localView;
    }

    @Override
    @SuppressWarnings("DEPRECATION")
    public void onActivityResult(final int requestCode, final int resultCode,
        final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 77 matches the request code ImagePickClickListener starts the picker with, and -1 is
        // Activity.RESULT_OK, so cancelled picks are ignored.
        int imagePickRequestCode = 77;
        int resultOK = -1;

        if (requestCode == imagePickRequestCode && resultCode == resultOK) {
            Uri uri = data != null ? data.getData() : null;
            // A missing intent, or one without data, ends here before anything is read or written.
            if (uri == null) {return;}
            String mimeType;
            try {
                InputStream input = this.getContentResolver().openInputStream(uri);
                // The copy is named after the current time in milliseconds inside the app's cache
                // directory.
                File targetFile = new File(this.getCacheDir(),
                    String.valueOf(System.currentTimeMillis()));
                mimeType = this.getContentResolver().getType(uri);
                // openInputStream may yield null; then nothing is copied or uploaded.
                if (input == null) {return;}

                // closes the stream afterwards, keeping the original failure if any
                Throwable failure = null;
                try {
                    try {
                        ViewUtils.copyToFile(targetFile, input);
                        // The upload runs only after the copy has succeeded, with an empty type
                        // when the resolver reports none.
                        getViewModel().uploadScreenshot(targetFile, mimeType != null ? mimeType : "");
                    } catch (IOException copyError) {
                        // An IOException from the copy or the upload is logged, not rethrown.
                        g.b("FeedbackActivity, Copy to file error");
                    }
                } catch (Throwable error) {
                    failure = error;
                    throw error;
                } finally {
                    i.w(input, failure);
                }
            } catch (FileNotFoundException notFound) {
                // Reached when openInputStream cannot open the URI; the failure is only logged.
                g.b("FeedbackActivity, No such file");
            }
        }
    }

    @Override
    @SuppressWarnings("SameReturnValue") public boolean shouldHideKeyboardOnTouch() {
        return backEnabled;
    }

    public FeedbackActivity() {
        this.backEnabled = true;
        // Mode NONE does no locking, so the Lazy is meant to be read on one thread;
        // FeedbackViewModelProvider builds the model on that first read.
        this.viewModel = i.m0(LazyThreadSafetyMode.NONE,
            new FeedbackViewModelProvider(this, null, null));
    }
}
