/*
 * Non-cancelable translucent dialog showing a coin reward and a description, with a continue
 * button and an optional report button wired through RewardClickListener. The constructor stores
 * the values and creates a ScoreSoundPlayer, and onCreate fills the layout. dismiss closes the
 * window and releases the player's sound pool, and both button listeners call dismiss before their
 * callback.
 */
package course.dialog.result;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

import com.google.android.material.button.MaterialButton;

import app.base.ViewUtils;
import app.audio.SoundPlayer;
import sound.tip.ScoreSoundPlayer;
import y0.l.a.g;

import tech.velvivan.jalrivia.full.R;

/**
 * 奖励对话框。
 */
public final class RewardDialog extends AlertDialog {

	public final int coinCount;
	public final CharSequence description;
	/**
	 * False hides the report button and leaves it without a listener.
	 */
	public final boolean hasReport;
	public final Function0<Unit> onActionReport;
	public final Function0<Unit> onActionContinue;
	public final ScoreSoundPlayer resourceHolder;

	@Override
	public void dismiss() {
		super.dismiss();
		g.a("TrainingResultDialog, dismiss");
		SoundPlayer personResource = resourceHolder;
		if (personResource != null) {
			personResource.soundPool.release();
		}
	}

	/**
	 * 构造奖励对话框。
	 */
	public RewardDialog(
			Context context,
			int coinCount,
			CharSequence description,
			boolean hasReport,
			Function0<Unit> onActionReport,
			Function0<Unit> onActionContinue
	) {
		// Only the dialog gets the wrapped context; the sound player gets the original one.
		super(ViewUtils.wrapContext(context), R.style.base_DialogTheme_Translucent);
		Intrinsics.e(description, "description");
		Intrinsics.e(onActionReport, "onActionReport");
		Intrinsics.e(onActionContinue, "onActionContinue");
		this.coinCount = coinCount;
		this.description = description;
		this.hasReport = hasReport;
		this.onActionReport = onActionReport;
		this.onActionContinue = onActionContinue;
		this.resourceHolder = new ScoreSoundPlayer(context);
		// Back presses and outside taps cannot close it, so one of the two buttons must.
		setCancelable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g.a("TrainingResultDialog, onCreate");
		// Content must be set before the findViewById calls below.
		setContentView(R.layout.course_layout_reward_dialog);

		Window window = getWindow();
		if (window != null) {
			ViewUtils.setupWindow(window);
		}

		// 报告按钮设置。
		MaterialButton readReportBtn = findViewById(R.id.btn_reward_read_report);
		Intrinsics.d(readReportBtn, "btn_reward_read_report");
		// GONE also frees the button's space in the layout.
		readReportBtn.setVisibility(hasReport ? View.VISIBLE : View.GONE);

		// 训练名称/描述。
		AppCompatTextView descriptionTextView = findViewById(R.id.text_reward_description);
		Intrinsics.d(descriptionTextView, "text_reward_description");
		descriptionTextView.setText(description);

		// 精力币。
		AppCompatTextView coinTextView = findViewById(R.id.text_reward_coin);
		Intrinsics.d(coinTextView, "text_reward_coin");
		// The coin count fills the format argument of course_focus_coin.
		coinTextView.setText(getContext().getString(R.string.course_focus_coin, coinCount));

		// “继续训练”按钮。
		final AppCompatButton continueTrainingBtn = findViewById(R.id.btn_reward_continue_training);
		continueTrainingBtn.setOnClickListener(new RewardClickListener(0, this));

		// “查看报告”按钮。
		if (hasReport) {
			final MaterialButton readReportButton = findViewById(R.id.btn_reward_read_report);
			readReportButton.setOnClickListener(new RewardClickListener(1, this));
		}
	}

}
