/*
 * A zero-argument callback that MiniNorvoTor builds once per attention level and hands to the
 * training view model's timer. When invoked, it finds the focus-value text through the owner's
 * view cache and swaps in the drawable for its level. The level and owner are fixed at
 * construction, so each instance always applies the same background.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import tech.velvivan.jalrivia.full.R;

/**
 * Sets the background of the owning MiniNorvoTor's focus-value text. Levels 0, 1, 2 and 3 mean
 * low, medium, high and no attention. The owner must be a MiniNorvoTor, or the cast throws.
 */
public final class BackgroundLevelAction extends Lambda implements b1.t.b.a {
    /**
     * Chosen once in the constructor; only 0 to 3 map to a drawable.
     */
    public final int $level;
    /**
     * Held as Object and cast on each invoke, so a wrong owner type fails only when the callback
     * runs.
     */
    public final Object $owner;

    public BackgroundLevelAction(int level, Object owner) {
        // Arity 0 matches the no-argument invoke below.
        super(0);
        this.$level = level;
        this.$owner = owner;
    }

    /**
     * Each branch repeats the same lookup through findCachedView, so the text view must already be
     * in the owner's inflated layout. Every branch returns Unit.
     */
    @Override
    public final Object invoke() {
        int level = this.$level;
        if (level == 0) {
            ((AppCompatTextView) ((MiniNorvoTor) this.$owner).findCachedView(R.id.text_focus_value)).setBackgroundResource(R.drawable.course_rocket_low_attention_bg);
            return Unit.INSTANCE;
        } else if (level == 1) {
            ((AppCompatTextView) ((MiniNorvoTor) this.$owner).findCachedView(R.id.text_focus_value)).setBackgroundResource(R.drawable.course_rocket_medium_attention_bg);
            return Unit.INSTANCE;
        } else if (level == 2) {
            ((AppCompatTextView) ((MiniNorvoTor) this.$owner).findCachedView(R.id.text_focus_value)).setBackgroundResource(R.drawable.course_rocket_high_attention_bg);
            return Unit.INSTANCE;
        } else if (level == 3) {
            ((AppCompatTextView) ((MiniNorvoTor) this.$owner).findCachedView(R.id.text_focus_value)).setBackgroundResource(R.drawable.course_rocket_no_attention_bg);
            return Unit.INSTANCE;
        } else {
            // Any level other than 0 to 3 reaches throw null, which raises a NullPointerException.
            throw null;
        }
    }
}
