/*
 * Listener class for TrainingResultDialog's buttons, with index chosen by the dialog: 0 plays the
 * motion container's transition, while 1 and 2 dismiss the dialog and then run the continue or
 * report callback.
 */
package course.dialog.result;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import tech.velvivan.jalrivia.full.R;

/**
 * 训练结果对话框点击监听。
 */
public final class ResultClickListener implements View.OnClickListener {

	public final int index;
	public final Object trainingResultDialog;

	public ResultClickListener(int index, Object trainingResultDialog) {
		this.index = index;
		this.trainingResultDialog = trainingResultDialog;
	}

	@Override
	public final void onClick(View v) {
		switch (index) {
		case 0:
			// “下一步”。
			// 播放容器的动效过渡。
			MotionLayout motionLayout = ((TrainingResultDialog) trainingResultDialog).findViewById(R.id.motion_container);
			motionLayout.transitionToEnd();
			break;
		case 1:
			// “继续训练”按钮。
			((TrainingResultDialog) trainingResultDialog).dismiss();
			((TrainingResultDialog) trainingResultDialog).onActionContinue.invoke();
			break;
		case 2:
			// “查看报告”按钮。
			((TrainingResultDialog) trainingResultDialog).dismiss();
			((TrainingResultDialog) trainingResultDialog).onActionReport.invoke();
			break;
		default:
			// Any index other than 0 to 2 throws a NullPointerException.
			throw null;
		}
	}

}
