/*
 * Horizontally scrolling row of radio-button tabs built from an item source. setAdapter clears the
 * inner RadioGroup and adds one button per item, styled as a main or a sub tab according to the
 * tabStyle read in the constructor. selectTab checks a tab by index. Sub tabs switch font size and
 * weight through applyTextStyle.
 */
package tech.velvivan.base.widget;

import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import kotlin.Lazy;
import kotlin.collections.IntIterator;


import app.image.view.ItemSource;
import app.image.view.RadioCheckListener;
import app.image.view.RadioLayoutParamsFactory;
import app.image.view.Tab;
import app.base.ViewUtils;
import app.base.AttrIds;

import java.util.Iterator;

import tech.velvivan.jalrivia.full.R;

import androidx.core.content.res.ResourcesCompat;

import y0.o.a.i;

public final class DataTabLayout extends HorizontalScrollView {
  public final RadioGroup radioGroup;
  public int tabStyle;
  public int minTabWidth;
  public int subItemWidth;
  public boolean showIcon;
  public int subItemMargin;
  public final Lazy mainTypeParams;
  public static final int DEFAULT_MODE = 0;

  public final void setAdapter(ItemSource adapter) {
    this.radioGroup.removeAllViews();
    int count = adapter.count();
    // Positions run from 0 to count - 1, so a count of zero leaves the group empty.
    Iterator iterator = kotlin.ranges.RangesKt.until(0, count).iterator();

    while(iterator.hasNext()) {
      int position = ((IntIterator) iterator).nextInt();
      Tab tab = adapter.itemAt(position);
      boolean isLast = position == count - 1;
      RadioButton tabV;
      if (this.tabStyle == DataTabLayout.DEFAULT_MODE) {
        // Every main tab is given the same lazily created layout params object.
        RadioGroup.LayoutParams layoutParams = getMainTypeLayoutParams();
        tabV = new RadioButton(this.getContext(), null, 0, R.style.base_data_tab_main_item);
        tabV.setPadding(ViewUtils.dpToPxInt(20.0F), 0, ViewUtils.dpToPxInt(20.0F), 0);
        tabV.setChecked(tab.checked);
        tabV.setLayoutParams(layoutParams);
        // Tags follow the form "tab_<position>", and ids are freshly generated on each call, so
        // ids differ between adapter loads.
        tabV.setTag("tab_" + position);
        tabV.setId(View.generateViewId());
        tabV.setText(tab.title);
        tabV.setMinimumWidth(this.minTabWidth);
        tabV.setStateListAnimator(AnimatorInflater.loadStateListAnimator(tabV.getContext(), R.animator.base_normal_focus_animator));
      } else {
        tabV = new RadioButton(this.getContext(), null, 0, R.style.base_data_tab_sub_item);
        tabV.setText(tab.title);
        tabV.setTag("tab_" + position);
        tabV.setId(View.generateViewId());
        tabV.setChecked(tab.checked);
        int width = this.subItemWidth;
        // A subItemWidth of 0, which is the value when the style sets none, is swapped for -2
        // before the params are built.
        width = width == 0 ? -2 : width;
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(width, -2);
        // The first sub tab has no leading margin; each later one is offset by subItemMargin.
        layoutParams.setMarginStart(position == 0 ? 0 : this.subItemMargin);
        tabV.setLayoutParams(layoutParams);
        // Drawables are removed from the last tab and, when showIcon is false, from every tab; in
        // that case the drawable padding is also cleared.
        if (isLast || !this.showIcon) {
          tabV.setCompoundDrawables(null, null, null, null);
          if (!this.showIcon) {
            tabV.setCompoundDrawablePadding(0);
          }
        }

        // The starting text style follows the checked state that the item supplies.
        this.applyTextStyle(tabV, tabV.isChecked());
        tabV.setOnCheckedChangeListener(new RadioCheckListener(tabV, this, tab, position, isLast));
        tabV.setStateListAnimator(AnimatorInflater.loadStateListAnimator(tabV.getContext(), R.animator.base_normal_focus_animator));
      }

      this.radioGroup.addView(tabV);
      // The listener invokes the tab's callback when the button is checked at the moment of the
      // click.
      tabV.setOnClickListener(new TabClickListener(tabV, tab));
    }

  }

  private final RadioGroup.LayoutParams getMainTypeLayoutParams() {
    return (RadioGroup.LayoutParams)this.mainTypeParams.getValue();
  }

  public final void selectTab(int position) {
    View view = this.radioGroup.getChildAt(position);
    // An index out of range gets null from getChildAt, so the call does nothing; a tab that is
    // already checked is not checked again.
    if (view != null && view instanceof RadioButton) {
      RadioButton child = (RadioButton)view;
      if (!child.isChecked()) {
        this.radioGroup.check(child.getId());
      }
    }

  }

  public final void applyTextStyle(RadioButton it, boolean isSelected) {
    // Selected tabs use 18 sp medium text; the others use 16 sp normal text.
    if (isSelected) {
      it.setTextSize(18.0F);
      it.setTypeface(ResourcesCompat.getFont(it.getContext(), R.font.source_han_sans_cn_medium));
    } else {
      it.setTextSize(16.0F);
      it.setTypeface(ResourcesCompat.getFont(it.getContext(), R.font.source_han_sans_cn_normal));
    }

  }

  public DataTabLayout(Context context, AttributeSet attrs) {
    super(context, attrs, 0);
    // These first values are fallbacks; the attributes read below replace minTabWidth,
    // subItemMargin and showIcon when the style sets them.
    this.minTabWidth = ViewUtils.dpToPxInt(190.0F);
    this.showIcon = true;
    this.subItemMargin = ViewUtils.dpToPxInt(30.0F);
    this.mainTypeParams = i.n0(RadioLayoutParamsFactory.INSTANCE);
    RadioGroup group;
    TypedArray a = context.obtainStyledAttributes(attrs, AttrIds.dataTabLayout);
    this.tabStyle = a.getInteger(0, DataTabLayout.DEFAULT_MODE);
    this.minTabWidth = a.getDimensionPixelSize(1, ViewUtils.dpToPxInt(190.0F));
    this.subItemWidth = a.getDimensionPixelSize(3, this.subItemWidth);
    this.subItemMargin = a.getDimensionPixelSize(2, i.K0(this.getResources().getDimension(R.dimen.base_medium_size)));
    this.showIcon = a.getBoolean(4, this.showIcon);
    a.recycle();
    // Only the main style fixes the group's height, at 50 dp.
    if (this.tabStyle == DataTabLayout.DEFAULT_MODE) {
      group = new RadioGroup(context);
      group.setOrientation(0);
      group.setLayoutParams(new FrameLayout.LayoutParams(-1, ViewUtils.dpToPxInt(50.0F)));
    } else {
      group = new RadioGroup(context);
      group.setOrientation(0);
      group.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
    }

    group.setClipChildren(false);
    group.setDescendantFocusability(262144);
    this.radioGroup = group;
    this.addView(this.radioGroup);
  }
}
