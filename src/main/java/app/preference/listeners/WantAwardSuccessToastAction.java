/*
 * Zero-argument callback that shows a short toast with the want-award success string, using the
 * host held by its WantAwardHost owner as the context.
 */
package app.preference.listeners;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import tech.velvivan.jalrivia.full.R;

public final class WantAwardSuccessToastAction extends Lambda implements Function0 {

    public final WantAwardHost owner;

    public WantAwardSuccessToastAction(WantAwardHost owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Object invoke() {
        // The owner's host is read at invoke time and must be a usable Context by then.
        Toast source =
                Toast
                        .makeText(owner.host, R.string.preference_want_award_suc, Toast.LENGTH_SHORT);
        source.show();
        return Unit.INSTANCE;
    }
}
