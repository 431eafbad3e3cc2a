/*
 * One listener class serves all four buttons of DimensionResultDialog, with index fixed by the
 * dialog when it attaches each listener; the dialog is held as Object and cast on every click.
 */
package course.dialog.feedback;

import android.view.View;

import androidx.constraintlayout.motion.widget.MotionLayout;

import tech.velvivan.jalrivia.full.R;

/**
 * 维度结果对话框点击监听。
 */
public final class DimensionClickListener implements View.OnClickListener {

	public final int index;
	public final Object dimensionResultDialog;

	public DimensionClickListener(int index, Object dimensionResultDialog) {
		this.index = index;
		this.dimensionResultDialog = dimensionResultDialog;
	}

	@Override
	public final void onClick(View v) {
		switch (index) {
		case 0:
			// “再试一次”按钮。
			// 播放容器的动效过渡。
			MotionLayout motionLayout = ((DimensionResultDialog) dimensionResultDialog).findViewById(R.id.motion_container);
			motionLayout.transitionToEnd();
			break;
		case 1:
			// “下一步”按钮。
			((DimensionResultDialog) dimensionResultDialog).dismiss();
			((DimensionResultDialog) dimensionResultDialog).onActionContinue.invoke();
			break;
		case 2:
			// “取消”按钮。
			((DimensionResultDialog) dimensionResultDialog).dismiss();
			((DimensionResultDialog) dimensionResultDialog).onActionContinue.invoke();
			break;
		case 3:
			// “确定”按钮。
			((DimensionResultDialog) dimensionResultDialog).dismiss();
			((DimensionResultDialog) dimensionResultDialog).onActionRetry.invoke();
			break;
		default:
			// Any index other than 0 to 3 throws a NullPointerException.
			throw null;
		}
	}

}
