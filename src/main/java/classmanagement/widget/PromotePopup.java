/*
 * A 200 dp wide popup that lists the given strings. Tapping a row first reports its position
 * through onItemClick and then dismisses the popup. Every dismissal runs onDismiss, whether it
 * follows a pick or a tap outside. Because the popup is focusable and outside-touchable, touching
 * outside it closes it.
 */
package classmanagement.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.base.ViewUtils;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

import tech.velvivan.jalrivia.full.R;

@SuppressLint("InflateParams")
public final class PromotePopup extends PopupWindow {
  public final Function1<Integer, Unit> onItemClick;
  public final Function0<Unit> onDismiss;

  @SuppressWarnings("unchecked")
  public PromotePopup(@NotNull Context context, @NotNull List<String> data,
      @NotNull Function1<? super Integer, Unit> onItemClick,
      @NotNull Function0<Unit> onDismiss) {
    super(context);
    setWidth(ViewUtils.dpToPxInt(200f));
    setContentView(LayoutInflater.from(context).inflate(R.layout.classmanagement_layout_promote_popup, null));
    // Each string gets one row from the popup item layout, so the positions passed to onItemClick
    // index straight into data.
    View contentView = getContentView();
    ((ListView) contentView.findViewById(R.id.list_popup)).setAdapter(new ArrayAdapter<>(context, R.layout.classmanagement_item_popup,
        data));
    setBackgroundDrawable(context.getDrawable(R.drawable.base_popup_round_background));
    setElevation(ViewUtils.dpToPx(4f));
    setFocusable(true);
    setOutsideTouchable(true);
    // The cast only narrows the declared type; the list listener below always passes an int
    // position.
    this.onItemClick = (Function1<Integer, Unit>) onItemClick;
    this.onDismiss = onDismiss;

    setOnDismissListener(new OnDismissListener() {
      @Override
      public final void onDismiss() {
        onDismiss.invoke();
      }
    });

    View contentView2 = getContentView();
    ((ListView) contentView2.findViewById(R.id.list_popup)).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The position is reported before dismiss, so for the same tap onItemClick runs ahead of
        // onDismiss.
        onItemClick.invoke(position);
        dismiss();
      }
    });
    update();
  }
}
