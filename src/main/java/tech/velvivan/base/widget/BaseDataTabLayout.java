/*
 * Shows a row of equal-width radio tabs inside a radio group that comes from an inflated layout.
 * The constructor reads two attributes: the layout type, which picks one of two sets of four
 * background drawables, and an optional text size. It then inflates the child layout. setAdapter
 * builds one RadioButton per adapter item, styles it by position, labels it from the item's string
 * resource and adds it to the group. The first button starts checked. When the view is attached to
 * a window, the group gets the rounded-corner background.
 */
package tech.velvivan.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.core.base.R;
import app.core.base.widget.OnCheckedChangeListener;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class BaseDataTabLayout extends FrameLayout {
  /**
   * Fixed at construction from the layout type attribute, defaulting to 0. A value other than 0 or
   * 1 keeps the field initialisers, which are the same as the switch set.
   */
  public final int layoutType;
  public int firstBackground = R.drawable.base_bordered_first_switch_bg;
  public int lastBackground = R.drawable.base_bordered_last_switch_bg;
  public int middleBackground = R.drawable.base_bordered_switch_bg;
  public int roundCornerBackground = R.drawable.base_bordered_switch_round_corner_bg;
  /**
   * Pixel size from getDimension. 0 means the attribute was absent, and the style's own text size
   * is kept.
   */
  public float tabTextSize;
  public TabAdapter adapter;
  /**
   * Raw map from view id to view, created on first use in findCachedView.
   */
  public HashMap viewCache;

  public BaseDataTabLayout(Context context) {
    this(context, null, 0, 6, null);
  }

  public BaseDataTabLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0, 4, null);
  }

  public BaseDataTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    Intrinsics.checkParameterIsNotNull(context, "context");
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BaseDataTabLayout);
    LayoutInflater layoutInflater = LayoutInflater.from(context);
    layoutType = typedArray.getInteger(R.styleable.BaseDataTabLayout_base_layout_type, 0);
    // Layout type 0 uses switch backgrounds, type 1 uses tab backgrounds
    if (layoutType == 0) {
      firstBackground = R.drawable.base_bordered_first_switch_bg;
      lastBackground = R.drawable.base_bordered_last_switch_bg;
      middleBackground = R.drawable.base_bordered_switch_bg;
      roundCornerBackground = R.drawable.base_bordered_switch_round_corner_bg;
    } else if (layoutType == 1) {
      firstBackground = R.drawable.base_bordered_first_tab_bg;
      lastBackground = R.drawable.base_bordered_last_tab_bg;
      middleBackground = R.drawable.base_bordered_tab_bg;
      roundCornerBackground = R.drawable.base_bordered_tab_round_corner_bg;
    }
    tabTextSize = typedArray.getDimension(R.styleable.BaseDataTabLayout_base_tab_text_size, 0f);
    // With attachToRoot true, the inflated layout becomes a child of this FrameLayout. That is
    // where findCachedView later finds the radio group, so the inflate must come before setAdapter
    // or attachment.
    layoutInflater.inflate(R.layout.base_layout_data_tab, this, true);
    // Recycled only after both attributes have been read. The array must not be used after this.
    typedArray.recycle();
  }

  public BaseDataTabLayout(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
    // Applies defaults by bit. Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with
    // 0. The one-argument constructor passes 6 (2 | 4), so both defaults apply. The two-argument
    // constructor passes 4, so only the style resets.
    this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
  }

  public final void setAdapter(TabAdapter tabAdapter) {
    Intrinsics.checkParameterIsNotNull(tabAdapter, "adapter");
    adapter = tabAdapter;
    int count = tabAdapter.getCount();
    for (int i = 0; i < count; ++i) {
      RadioButton radioButton = new RadioButton(this.getContext(), null, 0, R.style.base_tab_item);
      // Width 0, height -1 (MATCH_PARENT) and weight 1, so every tab takes an equal share of the
      // group's width.
      RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(0, -1, 1.0f);
      RadioGroup radioGroup = (RadioGroup) this.findCachedView(R.id.classdata_radiogroup);
      radioButton.setLayoutParams(layoutParams);
      // Tags are positional, e.g. the third button is tagged "tab_2".
      radioButton.setTag("tab_" + i);
      radioButton.setId(View.generateViewId());
      if (this.tabTextSize != 0.0f) {
        // Unit 0 is TypedValue.COMPLEX_UNIT_PX, which matches the pixel value returned by
        // getDimension.
        radioButton.setTextSize(0, this.tabTextSize);
      }
      // Later calls override earlier ones. For three items the backgrounds are first, middle,
      // last. For a single item the last background wins over the first, although that button is
      // still checked.
      radioButton.setBackgroundResource(this.middleBackground);
      if (i == 0) {
        radioButton.setBackgroundResource(this.firstBackground);
        // The checked-change listener is attached only further down, so this initial check does
        // not reach it.
        radioButton.setChecked(true);
      }
      TabAdapter currentAdapter = this.adapter;
      if (currentAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      if (i == currentAdapter.getCount() - 1) {
        radioButton.setBackgroundResource(this.lastBackground);
      }
      Context context = radioButton.getContext();
      TabAdapter itemAdapter = this.adapter;
      if (itemAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
      }
      radioButton.setText(context.getString(itemAdapter.getItem(i).labelResId));
      radioButton.setOnCheckedChangeListener(new OnCheckedChangeListener(this, layoutParams, i));
      // Buttons are appended to the group. Nothing here removes buttons added by an earlier call.
      radioGroup.addView(radioButton);
    }
  }

  // Looks up a view by id once and caches it
  public View findCachedView(int id) {
    // A null result from findViewById is stored too, but get then returns null again, so a missing
    // id is searched for on every call.
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(id);
    if (view == null) {
      view = this.findViewById(id);
      viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Runs on every attach, re-applying the rounded-corner background chosen by the layout type to
   * the radio group.
   */
  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    ((RadioGroup) this.findCachedView(R.id.classdata_radiogroup)).setBackgroundResource(this.roundCornerBackground);
  }

  /**
   * getCount is read when setAdapter starts and again for each button to detect the last one, so
   * it should stay constant during setAdapter.
   */
  public abstract static class TabAdapter {
    public abstract int getCount();

    public abstract TabItem getItem(int position);
  }

  /**
   * Pairs a string resource id for a tab label with a callback. The callback is checked for null
   * at construction.
   */
  public static final class TabItem {
    public final int labelResId;
    public final Function0<Unit> callback;

    public TabItem(int labelResId, Function0<Unit> callback) {
      Intrinsics.checkParameterIsNotNull(callback, "callback");
      this.labelResId = labelResId;
      this.callback = callback;
    }
  }
}
