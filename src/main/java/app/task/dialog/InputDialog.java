/*
 * Dialog with one text field whose hint comes from the caller. Its confirm button and close icon
 * share InputDialogClickListener, with action 0 and action 1. For non-blank text, the listener
 * dismisses the dialog and hands the text to afterInput. The layout is inflated in onCreate, which
 * the platform runs when the dialog is first shown. The field and buttons therefore exist only
 * after show().
 */
package app.task.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.base.ViewUtils;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.velvivan.jalrivia.full.R;

public final class InputDialog extends AlertDialog {
    public final String hint;
    /**
     * Receives the entered text; InputDialogClickListener reads this field and invokes it on
     * confirm.
     */
    public final Function1<String, Unit> afterInput;

    public InputDialog(Context context, String hint, Function1<? super String, Unit> afterInput) {
        super(ViewUtils.wrap(context), R.style.base_DialogTheme);
        this.hint = hint;
        this.afterInput = (Function1<String, Unit>) afterInput;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutInflater.from(getContext()).inflate(R.layout.task_input_dialog, null));
        // 初始化视图
        EditText editEntry = (TextInputEditText) findViewById(R.id.edit_entry);
        editEntry.setHint(hint);
        ((TextInputEditText) findViewById(R.id.edit_entry)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean hasFocus) {
                // When the field gains focus, clearing FLAG_ALT_FOCUSABLE_IM lets the soft
                // keyboard work with the dialog window. The window may be null, so it is checked
                // first.
                if (hasFocus) {
                    Window window = InputDialog.this.getWindow();
                    if (window != null) {
                        window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                    }
                }
            }
        });
        ((AppCompatTextView) findViewById(R.id.btn_positive)).setOnClickListener(new InputDialogClickListener(0, this));
        ((AppCompatImageView) findViewById(R.id.image_close)).setOnClickListener(new InputDialogClickListener(1, this));
    }
}
