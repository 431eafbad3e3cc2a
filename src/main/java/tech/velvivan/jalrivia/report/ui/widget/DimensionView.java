/*
 * Inflates the dimension report section and fills it from one model in setData. The dimensions
 * become radar entries, handed to the animated radar chart together with a formatted score string.
 * The rank is shown with emphasis, the suggestion text and an inner or outer result title are set,
 * and the same dimension list feeds a vertical comment list. Child views are found through a
 * per-instance id cache.
 */
package tech.velvivan.jalrivia.report.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b1.t.c.Intrinsics;
import b1.y.f;

import report.widgets.RadarChartData;
import report.widgets.RadarDataEntry;
import app.report.adapter.CommentAdapter;
import app.report.model.DimensionMediumModel;
import app.report.model.DimensionModel;
import app.report.model.DimensionType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import tech.velvivan.jalrivia.full.R;

import x0.h.c.a;

import y0.o.a.i;

public final class DimensionView extends FrameLayout {
  public HashMap _$_findViewCache;

  public final void setData(DimensionMediumModel model) {
    Intrinsics.e(model, "model");

    String dimensionScore = getContext().getString(R.string.report_dimension_score, model.dimensionScore);
    Intrinsics.d(dimensionScore, "context.getString(R.stri\u2026sionModel.dimensionScore)");

    Iterable<DimensionModel> dimensionList = model.dimension;
    // Each dimension contributes its label and score in the model's order.
    List<RadarDataEntry> entries = new ArrayList<>(i.y(dimensionList, 10));
    Iterator<DimensionModel> iterator = dimensionList.iterator();


    while(iterator.hasNext()) {
      DimensionModel item = iterator.next();
      entries.add(new RadarDataEntry(item.label, item.score));
    }

    ((FocusAnimationRadarChart)this.findCachedView(R.id.radar_dimension)).setDataSet(i.o0(new RadarChartData(entries, dimensionScore)));

    String dimensionRank = model.dimensionRank;
    // When this check fails, the sum label is left untouched and keeps whatever text it already
    // had.
    if (!f.l(dimensionRank)) {
      TextView sumView = (AppCompatTextView)this.findCachedView(R.id.tv_dimension_sum);

      Intrinsics.d(sumView, "tv_dimension_sum");
      SpannableStringBuilder builder = new SpannableStringBuilder();

      builder.append((CharSequence)this.getContext().getString(R.string.report_dimension_focus_sum_performance));
      RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.8f);
      // All three spans start at the same point, right after the prefix text, and end at the final
      // length, so only the appended rank is enlarged 1.8 times, made bold and coloured with the
      // accent colour.
      int sizeStart = builder.length();
      StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
      int boldStart = builder.length();
      ForegroundColorSpan colorSpan = new ForegroundColorSpan(a.b(this.getContext(), R.color.report_color_DimensionTextAccent));
      int colorStart = builder.length();

      builder.append((CharSequence)dimensionRank);
      // Flag 17 is SPAN_INCLUSIVE_EXCLUSIVE: text inserted at a span's start joins the span, while
      // text at its end does not.
      builder.setSpan(colorSpan, colorStart, builder.length(), 17);
      builder.setSpan(boldSpan, boldStart, builder.length(), 17);
      builder.setSpan(sizeSpan, sizeStart, builder.length(), 17);
      sumView.setText((CharSequence)builder);
    }

    TextView suggestView = (AppCompatTextView)this.findCachedView(R.id.tv_dimension_suggest);
    Intrinsics.d(suggestView, "tv_dimension_suggest");
    suggestView.setText((CharSequence) x0.h.b.f.v(model.dimensionSuggest, 63));
    TextView resultTitleView;
    // Only OUTER gets the outer result title; every other type, including null, falls through to
    // the inner one.
    if (model.dimensionType == DimensionType.OUTER) {
      resultTitleView = (AppCompatTextView)this.findCachedView(R.id.tv_dimension_result_title);
      Intrinsics.d(resultTitleView, "tv_dimension_result_title");
      resultTitleView.setText((CharSequence)this.getContext().getString(R.string.report_outer_performance_result));
    } else {
      resultTitleView = (AppCompatTextView)this.findCachedView(R.id.tv_dimension_result_title);
      Intrinsics.d(resultTitleView, "tv_dimension_result_title");
      resultTitleView.setText((CharSequence)this.getContext().getString(R.string.report_inner_performance_result));
    }

    List<DimensionModel> dimensions = model.dimension;
    RecyclerView commentList = (RecyclerView)this.findCachedView(R.id.list_dimension_comment);
    Intrinsics.d(commentList, "list_dimension_comment");
    // A new layout manager and adapter are set on every call, so calling setData again rebuilds
    // the list from the new model.
    commentList.setLayoutManager(new LinearLayoutManager(this.getContext()));
    commentList = (RecyclerView)this.findCachedView(R.id.list_dimension_comment);
    Intrinsics.d(commentList, "list_dimension_comment");
    Context context = this.getContext();
    Intrinsics.d(context, "context");
    commentList.setAdapter(new CommentAdapter(context, dimensions));
  }

  // Looks a view up by id once and keeps it for later calls.
  public View findCachedView(int i) {
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }

    // A null from findViewById is stored too, but get then returns null again, so a missing id is
    // searched for on every call.
    View findViewById = (View)this._$_findViewCache.get(i);
    if (findViewById != null) {
      return findViewById;
    }

    findViewById = this.findViewById(i);
    this._$_findViewCache.put(i, findViewById);
    return findViewById;
  }

  public DimensionView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet, 0);
    LayoutInflater.from(context).inflate(R.layout.report_layout_dimension, this, true);
  }
}
