/*
 * Success callback for ExchangeAwardAction that shows a ConfirmDialog with the exchange-success
 * string, attached to the activity held by its owner action. A new dialog is built on each
 * invocation, so invoking it twice shows two dialogs.
 */
package app.preference.listeners;

import app.image.view.ConfirmDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.full.R;

public final class ExchangeSuccessToastAction extends Lambda implements Function0 {
    public final ExchangeAwardAction owner;

    public ExchangeSuccessToastAction(ExchangeAwardAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        new ConfirmDialog(
                owner.activity,
                null,
                R.string.preference_exchange_suc,
                null,
                0, 0, null, null, null, false,
                506
        ).show();
        return Unit.INSTANCE;
    }
}
