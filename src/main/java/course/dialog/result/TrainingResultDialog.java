/*
 * Non-cancelable translucent dialog with a score container and a reward container inside one
 * motion container. The next button, listener index 0, plays the motion transition. Continue and
 * report, indexes 1 and 2, call dismiss, which releases the ScoreSoundPlayer's pool, and then run
 * their callback. The constructor only stores values and creates the player; onCreate sets the
 * content view first, then fills the score, description and coin texts and attaches the listeners.
 */
package course.dialog.result;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

import com.google.android.material.button.MaterialButton;

import app.base.ViewUtils;
import app.audio.SoundPlayer;
import sound.tip.ScoreSoundPlayer;

import tech.velvivan.jalrivia.full.R;

import y0.l.a.g;

/**
 * 训练结果对话框。
 */
public final class TrainingResultDialog extends AlertDialog {

	public final int score;
	public final int coinCount;
	public final CharSequence description;
	public final boolean hasReport;
	public final Function0<Unit> onActionReport;
	public final Function0<Unit> onActionContinue;
	/**
	 * Created per dialog in the constructor and released in dismiss.
	 */
	public final ScoreSoundPlayer resourceHolder;

	@Override
	public void dismiss() {
		super.dismiss();
		g.a("TrainingResultDialog, dismiss");
		SoundPlayer resource = resourceHolder;
		if (resource != null) {
			resource.soundPool.release();
		}
	}

	/**
	 * 构造对话框对象。
	 */
	public TrainingResultDialog(
		Context context,
		int score,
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
		this.score = score;
		this.coinCount = coinCount;
		this.description = description;
		this.hasReport = hasReport;
		this.onActionReport = onActionReport;
		this.onActionContinue = onActionContinue;
		this.resourceHolder = new ScoreSoundPlayer(context);
		// Back presses and outside taps cannot close it, so only the continue or report buttons
		// end it.
		setCancelable(false);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		g.a("TrainingResultDialog, onCreate");

		setContentView(R.layout.course_layout_result_dialog);

		final Window window = getWindow();
		if (window != null) {
			ViewUtils.setupWindow(window);
		}

		// 加倍分数区域的镜头距离。
		ConstraintLayout scoreContainer = findViewById(R.id.score_container);
		Intrinsics.d(scoreContainer, "score_container");
		float newScoreCameraDistance = scoreContainer.getCameraDistance() * 2;
		// A larger camera distance flattens the perspective of 3D rotations on the container.
		scoreContainer.setCameraDistance(newScoreCameraDistance);
		// 加倍奖励区域的镜头距离。
		ConstraintLayout rewardContainer = findViewById(R.id.reward_container);
		Intrinsics.d(rewardContainer, "reward_container");
		float newRewardCameraDistance = rewardContainer.getCameraDistance() * 2;
		rewardContainer.setCameraDistance(newRewardCameraDistance);

		// 分数。
		AppCompatTextView scoreTextView = findViewById(R.id.text_score);
		Intrinsics.d(scoreTextView, "text_score");
		// String.valueOf matters here, because setText with a bare int would treat the score as a
		// string resource id.
		scoreTextView.setText(String.valueOf(score));

		// “下一步”。
		AppCompatButton btnScoreContinue = findViewById(R.id.btn_score_continue);
		btnScoreContinue.setOnClickListener(new ResultClickListener(0, this));

		// 报告按钮设置。
		MaterialButton readReportBtn = findViewById(R.id.btn_reward_read_report);
		Intrinsics.d(readReportBtn, "btn_reward_read_report");
		// Hidden with GONE, so it takes no layout space.
		readReportBtn.setVisibility(hasReport ? View.VISIBLE : View.GONE);

		// 训练名称/描述。
		AppCompatTextView descriptionTextView = findViewById(R.id.text_reward_description);
		Intrinsics.d(descriptionTextView, "text_reward_description");
		descriptionTextView.setText(description);

		// 精力币。
		AppCompatTextView coinTextView = findViewById(R.id.text_reward_coin);
		Intrinsics.d(coinTextView, "text_reward_coin");
		// The coin count fills the format argument of course_focus_coin, so 30 coins gives that
		// string with 30 in it.
		coinTextView.setText(getContext().getString(R.string.course_focus_coin, coinCount));

		// “继续训练”按钮。
		AppCompatButton continueBtn = findViewById(R.id.btn_reward_continue_training);
		continueBtn.setOnClickListener(new ResultClickListener(1, this));

		// “查看报告”按钮。
		if (hasReport) {
			MaterialButton readReportButton = findViewById(R.id.btn_reward_read_report);
			// Attached only when the report button is visible.
			readReportButton.setOnClickListener(new ResultClickListener(2, this));
		}
	}

}
