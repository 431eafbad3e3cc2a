/*
 * Dialog that shows the top three group names and a next button in a fixed 518 by 594 dp window.
 * The layout is inflated in the constructor, so the chainable setters can fill the texts and
 * attach the next action before the dialog is shown. onCreate then installs that same view as the
 * content.
 */
package course.dialog.feedback;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import b1.t.c.Intrinsics;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;

/**
 * 排行榜对话框。
 */
public final class LeaderboardDialog extends Dialog {

	public final View layoutView;

	/**
	 * 设置下一步响应。
	 */
	public final LeaderboardDialog setNextAction(final Function0<Unit> action) {
		Intrinsics.e(action, "action");
		View root = layoutView;
		Intrinsics.d(root, "layoutView");
		AppCompatButton button = root.findViewById(R.id.btn_next);
		// A click dismisses before running the action; calling this again replaces the listener.
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				dismiss();
				action.invoke();
			}
		});
		return LeaderboardDialog.this;
	}

	/**
	 * 设置第一名组合名。
	 */
	public final LeaderboardDialog setFirstRank(String groupName) {
		Intrinsics.e(groupName, "groupName");
		View root = layoutView;
		Intrinsics.d(root, "layoutView");
		AppCompatTextView textView = root.findViewById(R.id.text_rank_first);
		Intrinsics.d(textView, "layoutView.text_rank_first");
		textView.setText(groupName);
		return this;
	}

	/**
	 * 设置第二名组合名。
	 */
	public final LeaderboardDialog setSecondRank(String groupName) {
		Intrinsics.e(groupName, "groupName");
		View root = layoutView;
		Intrinsics.d(root, "layoutView");
		AppCompatTextView textView = root.findViewById(R.id.text_rank_second);
		Intrinsics.d(textView, "layoutView.text_rank_second");
		textView.setText(groupName);
		return this;
	}

	/**
	 * 设置第三名组合名。
	 */
	public final LeaderboardDialog setThirdRank(String groupName) {
		Intrinsics.e(groupName, "groupName");
		View root = layoutView;
		Intrinsics.d(root, "layoutView");
		AppCompatTextView textView = root.findViewById(R.id.text_rank_third);
		Intrinsics.d(textView, "layoutView.text_rank_third");
		textView.setText(groupName);
		return this;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Reuses the view inflated in the constructor, so texts and the listener set earlier are
		// kept.
		setContentView(layoutView);
		Window window = getWindow();
		if (window != null) {
			Window currentWindow = getWindow();
			WindowManager.LayoutParams attributes;
			// Sizes are written into the window's own attributes, then handed back through
			// setAttributes so the window applies them.
			if (currentWindow != null && (attributes = currentWindow.getAttributes()) != null) {
				attributes.width = ViewUtils.dpToPxInt(518.0F);
				attributes.height = ViewUtils.dpToPxInt(594.0F);
			} else {
				attributes = null;
			}

			window.setAttributes(attributes);
		}

		Window backgroundWindow = getWindow();
		if (backgroundWindow != null) {
			// A transparent window background leaves only the layout's own drawing visible.
			backgroundWindow.setBackgroundDrawableResource(android.R.color.transparent);
		}

		// Neither back presses nor outside taps close it; the next button's listener is the only
		// dismiss call here.
		setCancelable(false);
		setCanceledOnTouchOutside(false);
	}

	public LeaderboardDialog(Context context) {
		super(context);
		Intrinsics.e(context, "context");
		// Inflated once with no parent, so every setter works on this view whether it runs before
		// or after show.
		this.layoutView = View.inflate(context, R.layout.course_layout_leaderboard, null);
	}

}
