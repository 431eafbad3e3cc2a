/*
 * Shows the given names in a RecyclerView list and reports the chosen index to onSelected. The
 * adapter's selectedPosition, which SoundItemClickListener sets and clears, is read only when the
 * positive button is pressed. With nothing chosen, a prompt is shown and the dialog stays open;
 * otherwise onSelected gets the index and the dialog is dismissed. The close icon cancels without
 * calling onSelected.
 */
package app.course.sound.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class SoundSelectDialog extends AlertDialog {

  public SoundSelectDialog(Context context, List<String> list,
      Function1<? super Integer, Unit> onSelected) {
    // The context goes through ViewUtils.wrapContext before reaching AlertDialog, together with
    // the base_DialogTheme style.
    super(ViewUtils.wrapContext(context), R.style.base_DialogTheme);
    Intrinsics.e(context, "context");
    Intrinsics.e(list, "list");
    Intrinsics.e(onSelected, "onSelected");
    this.items = list;
    this.onSelected = (Function1<Integer, Unit>) onSelected;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(LayoutInflater.from(getContext())
        .inflate(R.layout.course_layout_select_sound_dialog, null));
    RecyclerView selections = (RecyclerView) this.findViewById(R.id.list_selections);
    Intrinsics.d(selections, "list_selections");
    Context layoutContext = this.getContext();
    selections.setLayoutManager(new LinearLayoutManager(layoutContext));
    Context adapterContext = this.getContext();
    Intrinsics.d(adapterContext, "context");
    // The adapter is a local captured by the button listener, so the listener reads the same
    // instance the list displays.
    final SoundSelectAdapter adapter = new SoundSelectAdapter(adapterContext, this.items);
    selections = (RecyclerView) this.findViewById(R.id.list_selections);
    Intrinsics.d(selections, "list_selections");
    selections.setAdapter(adapter);
    ((AppCompatButton) findViewById(R.id.btn_positive)).setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        int position;
        if ((position = adapter.selectedPosition) == -1) {
          Context context = getContext();
          Intrinsics.d(context, "context");
          ViewUtils.show(context, R.string.course_select_background_sound, false, 2);
        } else {

          // The callback runs before dismiss() and receives an index into items.
          onSelected.j(position);

          dismiss();
        }
      }
    });
    ((AppCompatImageView) this.findViewById(R.id.image_close))
        .setOnClickListener(new View.OnClickListener() {
          @Override
          public final void onClick(View it) {
            // cancel() closes the dialog without touching onSelected.
            cancel();
          }
        });


  }

  public final Function1<Integer, Unit> onSelected;

  public final List<String> items;
}
