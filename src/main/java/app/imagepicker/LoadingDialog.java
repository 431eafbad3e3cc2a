/*
 * Dialog that shows the base loading layout, built on the Context returned by
 * ViewUtils.toOverlayContext and styled with base_DialogTheme.
 */
package app.imagepicker;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import app.base.ViewUtils;

import tech.velvivan.jalrivia.full.R;

/**
 * Loading dialog that is not dismissed by touches outside of it.
 */
public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context) {
        super(ViewUtils.toOverlayContext(context), R.style.base_DialogTheme);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_loading_dialog);
        // Cancelling with the back button stays enabled; only touches outside the dialog are
        // ignored.
        setCanceledOnTouchOutside(false);
    }
}
