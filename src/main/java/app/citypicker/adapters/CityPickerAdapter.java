/*
 * Shows a list of regions in a RecyclerView, one text row per region, and turns a tap into a
 * single-choice selection. Each bind sets the row's name and color from the region's checked flag
 * and attaches a fresh CityItemClickListener. That listener clears every flag, marks the tapped
 * region, calls notifyDataSetChanged and invokes the listener function with it. The adapter and
 * its listeners share the items list and the checked flag stored on each RegionModel.
 */
package app.citypicker.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import b1.t.c.j;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import tech.velvivan.jalrivia.full.R;
import user.model.RegionModel;

public final class CityPickerAdapter extends RecyclerView.Adapter<CityPickerAdapter.CityViewHolder> {

  public final Context context;
  public final Function1<RegionModel, Unit> listener;
  /**
   * setItems replaces this list without any notify call, so a caller that swaps the list must also
   * tell the adapter to refresh.
   */
  public List<RegionModel> items;
  public final LayoutInflater inflater;

  public static final class CityViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public CityViewHolder(View view) {
      super(view);

      j.e(view, "view");

      AppCompatTextView textView = (AppCompatTextView)view.findViewById(R.id.tv_name);

      j.d(textView, "view.tv_name");
      this.nameView = textView;
    }
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public CityPickerAdapter.CityViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
    j.e(viewGroup, "parent");

    View view = inflater.inflate(R.layout.user_layout_city_picker_item, viewGroup, false);
    j.d(view, "view");
    CityViewHolder holder = new CityViewHolder(view);

    return holder;
  }

  @Override
  public void onBindViewHolder(CityPickerAdapter.CityViewHolder cityViewHolder, int i) {

    j.e(cityViewHolder, "holder");

    RegionModel region = items.get(i);

    TextView nameView = cityViewHolder.nameView;
    // The selected region is highlighted in the primary color
    int colorRes = region.checked
        ? R.color.base_colorPrimary
        : R.color.base_textColorPrimary;

    nameView.setTextColor(x0.h.c.a.b(this.context, colorRes));
    cityViewHolder.nameView.setText(region.name);

    View itemView = cityViewHolder.itemView;
    j.d(itemView, "holder.itemView");

    // Each bind creates a new listener, so the one-second tap window restarts whenever the row is
    // bound again.
    itemView.setOnClickListener(new CityItemClickListener(1000L, region, this, cityViewHolder));
  }

  public final void setItems(List<RegionModel> items) {
    j.e(items, "<set-?>");
    this.items = items;
  }

  public CityPickerAdapter(Context context, List<RegionModel> list, Function1<? super RegionModel, Unit> callback) {
    super();

    j.e(context, "context");
    j.e(list, "list");
    j.e(callback, "listener");

    this.context = context;
    // The cast narrows the wildcard callback type so the listener can be stored and invoked with a
    // RegionModel.
    this.listener = (Function1<RegionModel, Unit>) callback;
    this.items = list;
    this.inflater = LayoutInflater.from(this.context);
  }

}
