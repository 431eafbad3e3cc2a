/*
 * Callback that ConsumeAwardAction passes to confirmConsume; when invoked it shows a short toast
 * with the consume-cancel success string.
 */
package app.preference.listeners;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.full.R;

public final class ConsumeCancelSuccessToastAction extends Lambda implements Function0 {

    public final ConsumeAwardAction owner;

    public ConsumeCancelSuccessToastAction(ConsumeAwardAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The toast context is reached in two hops: this callback's owner action, then that
        // action's owner host, both read at call time.
        Toast source =
                Toast
                        .makeText(owner.owner.host, R.string.preference_consume_cancel_suc, Toast.LENGTH_SHORT);
        source.show();
        return Unit.INSTANCE;
    }
}
