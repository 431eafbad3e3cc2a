/*
 * A compound view that inflates the mini focus-ball layout and shows a focus value in its text
 * view. setValue registers four level callbacks with the shared training view model's timer, then
 * writes the value as text. findCachedView memoizes view lookups by id in a map that is created
 * lazily, and the level callbacks rely on it to reach the same text view.
 */
package tech.velvivan.jalrivia.course.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import b1.t.c.Intrinsics;

import app.data.DataStore;

import app.training.api.TrainingViewModel;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public final class MiniNorvoTor extends ConstraintLayout {
    /**
     * Maps view ids to views; created on the first findCachedView call.
     */
    public HashMap _$_findViewCache;

    public final void setValue(double d) {
        // The view model may be null. In that case no timer is set up, but the text is still
        // updated.
        TrainingViewModel trainingViewModel = DataStore.INSTANCE.schoolCache;
        if (trainingViewModel != null) {
            // One callback per level in the order 0, 1, 2, 3, each bound to this view as owner.
            trainingViewModel.setupTimer(d, new BackgroundLevelAction(0, this), new BackgroundLevelAction(1, this), new BackgroundLevelAction(2, this), new BackgroundLevelAction(3, this));
        }
        TextView textView = (AppCompatTextView) findCachedView(R.id.text_focus_value);
        Intrinsics.d(textView, "text_focus_value");
        // Only an exact 0.0 shows the placeholder string. Any other value is truncated by the int
        // cast, so 72.9 shows "72" and 0.4 shows "0".
        textView.setText(d == 0.0d ? getContext().getString(R.string.course_rocket_empty_focus_value) : String.valueOf((int) d));
    }

    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A stored null reads the same as a missing key, so an id that finds no view is looked up
        // again on every call.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }

    public MiniNorvoTor(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        Intrinsics.e(context, "context");
        // Inflating with this view as root attaches the layout's children, which findViewById
        // later searches.
        LayoutInflater.from(context).inflate(R.layout.course_layout_mini_focus_ball, this);
    }
}
