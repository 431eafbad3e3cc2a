/*
 * Dialog showing the formatted remaining time and a description, with a continue button and an
 * optional report button wired through TimerClickListener. Unlike the other result dialogs it uses
 * the base theme rather than the translucent one, stays cancelable and closes on outside taps. Its
 * buttons do not dismiss it. The sound player's pool is released only in dismiss, which a cancel
 * also reaches.
 */
package course.dialog.result;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

import com.google.android.material.button.MaterialButton;

import app.base.ViewUtils;
import app.audio.SoundPlayer;
import app.course.mapping.CourseMapperKt;
import sound.tip.ScoreSoundPlayer;

import tech.velvivan.jalrivia.full.R;

/**
 * 计时结果对话框。
 */
public final class TimerDialog extends AlertDialog {

	public final ScoreSoundPlayer resourceHolder;
	public final int remainingSeconds;
	public final CharSequence description;
	public final boolean hasReport;
	public final Function0<Unit> onActionReport;
	public final Function0<Unit> onActionContinue;

	@Override
	public void dismiss() {
		super.dismiss();
		SoundPlayer resource = resourceHolder;
		if (resource != null) {
			resource.soundPool.release();
		}
	}

	public TimerDialog(
		Context context,
		int remainingSeconds,
		CharSequence description,
		boolean hasReport,
		Function0<Unit> onActionReport,
		Function0<Unit> onActionContinue
	) {
		// No setCancelable(false) here, so back presses can cancel it.
		super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
		Intrinsics.e(description, "description");
		Intrinsics.e(onActionReport, "onActionReport");
		Intrinsics.e(onActionContinue, "onActionContinue");
		this.remainingSeconds = remainingSeconds;
		this.description = description;
		this.hasReport = hasReport;
		this.onActionReport = onActionReport;
		this.onActionContinue = onActionContinue;
		this.resourceHolder = new ScoreSoundPlayer(context);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.course_layout_timer_dialog);
		// An outside tap cancels the dialog, which goes through dismiss and releases the sound
		// pool.
		setCanceledOnTouchOutside(true);

		AppCompatTextView timerView = findViewById(R.id.text_timer);
		Intrinsics.d(timerView, "text_timer");
		// remainingSeconds goes through formatCourseTime rather than being shown as a raw number.
		timerView.setText(CourseMapperKt.formatCourseTime(remainingSeconds));

		AppCompatTextView descriptionView = findViewById(R.id.text_description);
		Intrinsics.d(descriptionView, "text_description");
		descriptionView.setText(description);

		AppCompatButton continueBtn = findViewById(R.id.btn_continue_training);
		// This button leaves the dialog open; only the callback acts.
		continueBtn.setOnClickListener(new TimerClickListener(0, this));

		// 报告按钮设置。
		MaterialButton readReportButton = findViewById(R.id.btn_read_report);
		Intrinsics.d(readReportButton, "btn_read_report");
		readReportButton.setVisibility(hasReport ? View.VISIBLE : View.GONE);
		// The listener is attached only when the report button is visible.
		if (hasReport) {
			MaterialButton readReportButton1 = findViewById(R.id.btn_read_report);
			readReportButton1.setOnClickListener(new TimerClickListener(1, this));
		}
	}

}
