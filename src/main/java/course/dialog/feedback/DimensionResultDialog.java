/*
 * Non-cancelable translucent dialog that shows a finish message for a training name and, while
 * retries remain, a retry panel with the remaining count. The constructor stores the callbacks and
 * creates a ScoreSoundPlayer. onCreate builds the views and hands each button a
 * DimensionClickListener with its own index. Those listeners call dismiss, which releases the
 * player's sound pool, and then run one of the two callbacks. With no retries left, the retry
 * panel is hidden and the motion container's transition is made instant.
 */
package course.dialog.feedback;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

import com.google.android.material.button.MaterialButton;

import app.base.ViewUtils;
import app.audio.SoundPlayer;
import sound.tip.ScoreSoundPlayer;

import tech.velvivan.jalrivia.full.R;

/**
 * 维度结果对话框。
 */
public final class DimensionResultDialog extends AlertDialog {

	/**
	 * Remaining retries; 0 or less hides the retry button and container and skips their setup.
	 */
	public final int retryCount;
	public final String trainingName;
	/**
	 * Run after dismiss by the confirm button, listener index 3.
	 */
	public final Function0<Unit> onActionRetry;
	/**
	 * Run after dismiss by both the next-step and cancel buttons, listener indexes 1 and 2.
	 */
	public final Function0<Unit> onActionContinue;
	public final ScoreSoundPlayer resourceHolder;

	@Override
	public void dismiss() {
		// Reached by the listener paths for indexes 1 to 3; the window closes before the sound
		// pool is released.
		super.dismiss();
		SoundPlayer personResource = resourceHolder;
		if (personResource != null) {
			personResource.soundPool.release();
		}
	}

	public DimensionResultDialog(
		Context context,
		int retryCount,
		String trainingName,
		Function0<Unit> onActionRetry,
		Function0<Unit> onActionContinue
	) {
		// Only the dialog gets the wrapped context; the sound player below gets the original one.
		super(ViewUtils.wrapContext(context), R.style.base_DialogTheme_Translucent);
		Intrinsics.e(trainingName, "trainingName");
		Intrinsics.e(onActionRetry, "onActionRetry");
		Intrinsics.e(onActionContinue, "onActionContinue");
		this.retryCount = retryCount;
		this.trainingName = trainingName;
		this.onActionRetry = onActionRetry;
		this.onActionContinue = onActionContinue;
		this.resourceHolder = new ScoreSoundPlayer(context);
		// Back presses and outside taps cannot close it, so only the button handlers end it.
		setCancelable(false);
	}

	@Override
	@SuppressLint("SetTextI18n")
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before every findViewById below, since those lookups search this content.
		setContentView(R.layout.course_layout_dimension_result_dialog);

		Window window = getWindow();
		if (window != null) {
			ViewUtils.setupWindow(window);
		}

		// 加倍两个区域的镜头距离。
		ConstraintLayout dimensionContainer = findViewById(R.id.dimension_container);
		Intrinsics.d(dimensionContainer, "dimension_container");
		// A larger camera distance flattens the perspective of 3D rotations on the container.
		float newDimensionCameraDistance = dimensionContainer.getCameraDistance() * 2;
		dimensionContainer.setCameraDistance(newDimensionCameraDistance);

		ConstraintLayout retryContainer = findViewById(R.id.retry_container);
		Intrinsics.d(retryContainer, "retry_container");
		float newRetryCameraDistance = retryContainer.getCameraDistance() * 2;
		retryContainer.setCameraDistance(newRetryCameraDistance);

		boolean retryLeft = retryCount > 0;
		AppCompatButton retryButton = findViewById(R.id.btn_retry);
		Intrinsics.d(retryButton, "btn_retry");
		retryButton.setVisibility(retryLeft ? View.VISIBLE : View.GONE);
		ConstraintLayout retryContainer1 = findViewById(R.id.retry_container);
		Intrinsics.d(retryContainer1, "retry_container");
		retryContainer1.setVisibility(retryLeft ? View.VISIBLE : View.GONE);
		if (retryLeft) {
			// 再试一次按钮。
			AppCompatButton retryButton1 = findViewById(R.id.btn_retry);
			retryButton1.setOnClickListener(new DimensionClickListener(0, this));
			// 剩余次数。
			AppCompatTextView retryCountTextView = findViewById(R.id.tv_retry_count);
			Intrinsics.d(retryCountTextView, "tv_retry_count");
			SpannableStringBuilder ssb = new SpannableStringBuilder();
			// The span covers only the digits: start is taken before the number is appended, and
			// the exclusive end keeps the times text appended afterwards at normal size, so
			// retryCount 2 shows a large 2 followed by the times string.
			Object span = new RelativeSizeSpan(3.42f);
			int start = ssb.length();
			ssb.append(String.valueOf(retryCount));
			ssb.setSpan(span, start, ssb.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
			ssb.append(getContext().getString(R.string.course_times));
			retryCountTextView.setText(ssb);

			// 再试一次描述。
			AppCompatTextView retryTitleTextView = findViewById(R.id.tv_retry_title);
			Intrinsics.d(retryTitleTextView, "tv_retry_title");
			retryTitleTextView.setText(getContext().getString(R.string.course_retry_hint, trainingName));
		} else {
			// 没有重试次数时直接切换动效状态。
			MotionLayout motionContainer = findViewById(R.id.motion_container);
			// With zero duration, any transition of the container jumps straight to its end state.
			motionContainer.setTransitionDuration(0);
		}

		// 描述。
		AppCompatTextView titleTextView = findViewById(R.id.tv_dimension_dialog_title);
		Intrinsics.d(titleTextView, "tv_dimension_dialog_title");
		titleTextView.setText(getContext().getString(R.string.course_finish_hint, trainingName));

		// 下一步按钮
		AppCompatButton nextStepButton = findViewById(R.id.btn_next_step);
		nextStepButton.setOnClickListener(new DimensionClickListener(1, this));

		// 取消按钮
		MaterialButton cancelButton = findViewById(R.id.btn_cancel);
		cancelButton.setOnClickListener(new DimensionClickListener(2, this));

		// 确定按钮
		AppCompatButton confirmButton = findViewById(R.id.btn_confirm);
		confirmButton.setOnClickListener(new DimensionClickListener(3, this));
	}

}
