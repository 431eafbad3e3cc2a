/*
 * Zero-argument callback that shows a short toast with the consume-confirm success string, using
 * the host held by its GenderFieldsHost owner as the context.
 */
package app.preference.listeners;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.full.R;

public final class ConsumeConfirmSuccessToastAction extends Lambda implements Function0 {

    public final GenderFieldsHost owner;

    public ConsumeConfirmSuccessToastAction(GenderFieldsHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // owner.host must be a usable Context when invoke runs, because it is read here and not at
        // construction.
        Toast source =
                Toast
                        .makeText(owner.host, R.string.preference_consume_confirm_suc, Toast.LENGTH_SHORT);
        source.show();
        return Unit.INSTANCE;
    }
}
