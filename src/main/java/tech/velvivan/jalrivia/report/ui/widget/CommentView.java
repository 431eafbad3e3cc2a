/*
 * Inflates a layout holding a dimension name label and a comment label, and fills both through
 * bindDimension, which resolves the name from a string resource and shows empty text when no
 * comment is given. View lookups go through a per-instance id cache, so repeated binds reuse the
 * views already found.
 */
package tech.velvivan.jalrivia.report.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import b1.t.c.Intrinsics;

import java.util.HashMap;

import tech.velvivan.jalrivia.full.R;

public final class CommentView extends FrameLayout {
  public HashMap _$_findViewCache;

  public CommentView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    // Attaching to this frame (true) makes the inflated views children of this view, which is what
    // lets findCachedView find them by id.
    LayoutInflater.from(context).inflate(R.layout.report_layout_comment, this, true);
  }

  public final void bindDimension(int nameRes,
      String suggest) {
    TextView textView = (AppCompatTextView) findCachedView(R.id.tv_dimension);
    Intrinsics.d(textView, "tv_dimension");
    textView.setText(getContext().getString(nameRes));

    TextView textView2 = (AppCompatTextView) findCachedView(R.id.tv_comment);
    Intrinsics.d(textView2, "tv_comment");
    // A null suggestion is swapped for an empty string so the comment label shows empty text.
    if (suggest == null) {
      suggest = "";
    }
    textView2.setText(suggest);
  }

  // Looks a view up by id once and keeps it for later calls.
  public View findCachedView(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View findViewById = (View) this._$_findViewCache.get(Integer.valueOf(i));
    if (findViewById != null) {
      return findViewById;
    }
    findViewById = findViewById(i);
    this._$_findViewCache.put(Integer.valueOf(i), findViewById);
    return findViewById;
  }
}
