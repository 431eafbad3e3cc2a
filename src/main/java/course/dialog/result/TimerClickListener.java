/*
 * Listener for TimerDialog's buttons: index 0 runs the continue callback and 1 the report
 * callback. Neither dismisses the dialog, and any other index throws a NullPointerException.
 */
package course.dialog.result;

import android.view.View;

/**
 * 计时结果对话框点击监听。
 */
public final class TimerClickListener implements View.OnClickListener {

	public final int index;
	public final Object timerDialog;

	public TimerClickListener(int index, Object timerDialog) {
		this.index = index;
		this.timerDialog = timerDialog;
	}

	@Override
	public final void onClick(View v) {
		switch (index) {
		case 0:
			((TimerDialog) timerDialog).onActionContinue.invoke();
			break;
		case 1:
			((TimerDialog) timerDialog).onActionReport.invoke();
			break;
		default:
			throw null;
		}
	}

}
