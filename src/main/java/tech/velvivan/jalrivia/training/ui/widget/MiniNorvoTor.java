/*
 * Compound view that inflates the mini focus-ball layout into itself and shows a focus value in
 * its text_focus_value view. setValue asks the shared AttentionGrader to pick one of four
 * AttentionBackgroundUpdater callbacks for the background, then writes the value text. Both steps
 * reach the view through findCachedView, which looks each id up once and keeps the result in a
 * map.
 */
package tech.velvivan.jalrivia.training.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.course.focus.FocusSettings;
import app.course.focus.level.AttentionGrader;
import app.course.training.res.LayoutIds;
import app.course.training.res.StringIds;
import app.course.training.res.ViewIdRes;

import java.util.HashMap;

import y.o.c.f_2;
import y.o.c.i;

public final class MiniNorvoTor extends ConstraintLayout {
    public MiniNorvoTor(Context context) {
        this(context, null, 0, 6, null);
    }

    public MiniNorvoTor(Context context, AttributeSet defStyleAttr) {
        this(context, defStyleAttr, 0, 4, null);
    }

    public MiniNorvoTor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (context == null) {
            i.a("context");
            throw null;
        }
        LayoutInflater.from(context).inflate(LayoutIds.training_layout_mini_focus_ball, this);
    }

    // Default-argument bridge: mask bit 2 drops attrs, bit 4 drops defStyleAttr
    public MiniNorvoTor(Context context, AttributeSet attrs, int defStyleAttr, int mask, f_2 marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setValue(double value) {
        AttentionGrader grader = FocusSettings.INSTANCE.attentionGrader;
        // With no grader set, the background is left as it was and only the text changes.
        if (grader != null) {
            // One callback per attention level: low, medium, high, none
            grader.grade(value, new AttentionBackgroundUpdater(0, this), new AttentionBackgroundUpdater(1, this), new AttentionBackgroundUpdater(2, this), new AttentionBackgroundUpdater(3, this));
        }

        AppCompatTextView tv_value = (AppCompatTextView) findCachedView(ViewIdRes.text_focus_value);
        i.a(tv_value, "text_focus_value");
        // Exactly 0.0 shows the empty-focus string; other values are truncated toward zero, so
        // 72.9 shows 72 and 0.4 shows 0.
        String tv_value_content = value == 0.0d ? getContext().getString(StringIds.training_rocket_empty_focus_value) : String.valueOf((int) value);
        tv_value.setText(tv_value_content);
    }

    public HashMap _$_findViewCache;

    public View findCachedView(int id) {
        if (this._$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(id);
        // A null result is stored too, but get returns null for it again, so a missing id is
        // searched for on every call.
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(id, view);
        }
        return view;
    }
}
