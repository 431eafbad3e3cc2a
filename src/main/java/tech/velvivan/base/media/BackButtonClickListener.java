package tech.velvivan.base.media;

import android.view.View;

import b1.t.b.a;

public final class BackButtonClickListener implements View.OnClickListener {
    public final a onClick;

    public BackButtonClickListener(a onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        // Every click calls onClick again; the clicked view is ignored.
        this.onClick.a();
    }
}
