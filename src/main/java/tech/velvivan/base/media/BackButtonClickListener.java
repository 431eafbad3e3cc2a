/*
 * Adapts a Kotlin Function0 into a click listener that invokes it on every click, ignoring which
 * view was clicked.
 */
package tech.velvivan.base.media;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class BackButtonClickListener implements View.OnClickListener {
    public final Function0 onClick;

    public BackButtonClickListener(Function0 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        this.onClick.invoke();
    }
}
