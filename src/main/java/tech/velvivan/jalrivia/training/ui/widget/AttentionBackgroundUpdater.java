/*
 * Serves as a no-argument callback that MiniNorvoTor.setValue hands, four at a time, to
 * AttentionGrader.grade. When invoked, it sets the background of the cached text_focus_value view
 * to the drawable for its index and returns k.a.
 */
package tech.velvivan.jalrivia.training.ui.widget;

import androidx.appcompat.widget.AppCompatTextView;

import app.course.training.res.TrainingResources;
import app.course.training.res.ViewIdRes;

import y.k;
import y.o.b.a;
import y.o.c.j;

/**
 * Index 0 to 3 chooses which background the value text gets. The target must be a MiniNorvoTor,
 * otherwise invoke fails with a ClassCastException.
 */
public final class AttentionBackgroundUpdater extends j implements a {
    public AttentionBackgroundUpdater(int index, Object target) {
        super(0);
        this.index = index;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Each case looks the text view up through findCachedView, so repeated calls reuse the
        // cached view instead of searching the layout again.
        switch (this.index) {
            case 0:
                ((AppCompatTextView) ((MiniNorvoTor) this.target).findCachedView(ViewIdRes.text_focus_value)).setBackgroundResource(TrainingResources.training_rocket_low_attention_bg);
                return k.a;
            case 1:
                ((AppCompatTextView) ((MiniNorvoTor) this.target).findCachedView(ViewIdRes.text_focus_value)).setBackgroundResource(TrainingResources.training_rocket_medium_attention_bg);
                return k.a;
            case 2:
                ((AppCompatTextView) ((MiniNorvoTor) this.target).findCachedView(ViewIdRes.text_focus_value)).setBackgroundResource(TrainingResources.training_rocket_high_attention_bg);
                return k.a;
            case 3:
                ((AppCompatTextView) ((MiniNorvoTor) this.target).findCachedView(ViewIdRes.text_focus_value)).setBackgroundResource(TrainingResources.training_rocket_no_attention_bg);
                return k.a;
            default:
                // Any index outside 0 to 3 throws a NullPointerException, because throwing a null
                // reference does so.
                throw null;
        }
    }

    public final int index;
    public final Object target;
}
