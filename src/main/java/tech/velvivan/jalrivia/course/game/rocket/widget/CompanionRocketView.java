/*
 * FrameLayout that inflates the companion rocket layout into itself when constructed and lets
 * callers swap the rocket body picture by drawable resource id. setBody finds the body image view
 * once, keeps it in a map created on first use, and reads it from there on later calls.
 */
package tech.velvivan.jalrivia.course.game.rocket.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import b1.t.c.Intrinsics;

import java.util.HashMap;

public final class CompanionRocketView extends FrameLayout {
    public final void setBody(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(Integer.valueOf(tech.velvivan.jalrivia.full.R.id.iv_rocket_body));
        if(view == null) {
            view = this.findViewById(tech.velvivan.jalrivia.full.R.id.iv_rocket_body);
            this.viewCache.put(Integer.valueOf(tech.velvivan.jalrivia.full.R.id.iv_rocket_body), view);
        }

        ((AppCompatImageView) view).setImageResource(id);
    }

    public CompanionRocketView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        Intrinsics.e(context, "context");
        // Inflated with this view as root, so iv_rocket_body is among its descendants when setBody
        // looks it up.
        LayoutInflater.from(context).inflate(tech.velvivan.jalrivia.full.R.layout.course_view_companion_rocket_view, this);
    }

    public HashMap viewCache;
}
