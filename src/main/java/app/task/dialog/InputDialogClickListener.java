/*
 * Click handler shared by both InputDialog controls, where action picks the behaviour: 1 cancels
 * the dialog, 0 checks and submits the field text. dialog is kept as Object and cast to
 * InputDialog on each use.
 */
package app.task.dialog;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.base.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.text.StringsKt;

import tech.velvivan.jalrivia.full.R;

public final class InputDialogClickListener implements View.OnClickListener {
    // 0: 确认输入, 1: 关闭对话框
    public final int action;
    public final Object dialog;

    @Override
    public final void onClick(View view) {
        int i = action;
        if (i != 0) {
            if (i != 1) {
                // Any other action value throws a NullPointerException.
                throw null;
            }
            ((InputDialog) dialog).cancel();
            return;
        }
        AppCompatEditText editEntry = (TextInputEditText) ((InputDialog) dialog).findViewById(R.id.edit_entry);
        String content = String.valueOf(editEntry.getText());
        // Text made only of whitespace counts as blank. Blank text keeps the dialog open and shows
        // base_input_blank_alert instead.
        if (!StringsKt.isBlank(content)) {
            // 成功添加事件
            ((InputDialog) dialog).dismiss();
            ((InputDialog) dialog).afterInput.invoke(content);
        } else {
            Context context = ((InputDialog) dialog).getContext();
            ViewUtils.show(context, R.string.base_input_blank_alert, false, 2);
        }
    }

    public InputDialogClickListener(int action, Object dialog) {
        this.action = action;
        this.dialog = dialog;
    }
}
