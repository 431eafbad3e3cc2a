/*
 * Shows a list of strings in a 200 dp popup window and reports which position was tapped. The
 * constructor inflates the layout, fills its list_popup ListView through an ArrayAdapter, and sets
 * background, elevation and touch behavior. It wires two listeners: a tap calls onItemClick with
 * the position and then dismisses, and any dismissal calls onDismiss. After a tap, both callbacks
 * therefore run, in that order.
 */
package app.focusdata.promote.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.base.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import b1.t.c.Intrinsics;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

/**
 * InflateParams is suppressed because the layout is inflated with a null root. Its root layout
 * parameters are dropped, and the width set below applies instead.
 */
@SuppressLint("InflateParams")
public final class PromotePopup extends PopupWindow {
  public final Function1<Integer, Unit> onItemClick;
  public final Function0<Unit> onDismiss;

  @SuppressWarnings("unchecked")
  public PromotePopup(Context context, List<String> data, Function1<? super Integer, Unit> onItemClick, Function0<Unit> onDismiss) {
    super(context);

    Intrinsics.e(context, "context");
    Intrinsics.e(data, "data");
    Intrinsics.e(onItemClick, "onItemClick");
    Intrinsics.e(onDismiss, "onDismiss");

    // The cast holds because a function accepting any supertype of Integer also accepts Integer.
    this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    this.onDismiss = onDismiss;

    setWidth(ViewUtils.dpToPx(200.0f));

    LayoutInflater inflater = LayoutInflater.from(context);
    setContentView(inflater.inflate(R.layout.focusdata_layout_promote_popup, null));

    final View contentView = getContentView();
    Intrinsics.d(contentView, "contentView");
    ListView popupList = contentView.findViewById(R.id.list_popup);
    Intrinsics.d(popupList, "contentView.list_popup");
    popupList.setAdapter(new ArrayAdapter<>(context, R.layout.focusdata_item_popup, data));
    setBackgroundDrawable(context.getDrawable(R.drawable.base_popup_round_background));
    setElevation(ViewUtils.dpToPxFloat(4.0f));
    setFocusable(true);
    // Focusable plus outside-touchable, with a background set, lets a touch outside the popup or
    // the back key dismiss it, which also fires onDismiss.
    setOutsideTouchable(true);

    setOnDismissListener(new OnDismissListener() {
      @Override
      public final void onDismiss() {
        PromotePopup.this.onDismiss.invoke();
      }
    });

    final View contV = getContentView();
    Intrinsics.d(contV, "contentView");
    ListView contList = contV.findViewById(R.id.list_popup);
    Intrinsics.d(contList, "contentView.list_popup");
    contList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        PromotePopup.this.onItemClick.invoke(i);
        PromotePopup.this.dismiss();
      }
    });

    update();
  }
}
