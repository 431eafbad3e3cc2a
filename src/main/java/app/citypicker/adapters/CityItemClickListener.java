/*
 * Handles a tap on one city row by making that region the only checked entry in the adapter's
 * list. It then redraws the list and passes the region to the adapter's callback.
 */
package app.citypicker.adapters;

import android.view.View;

import java.util.Iterator;

import user.model.RegionModel;

public final class CityItemClickListener implements View.OnClickListener {

  public final RegionModel item;
  public final CityPickerAdapter adapter;
  public long lastClickTime;

  @Override
  public void onClick(View view) {
    long now = System.currentTimeMillis();

    // Clicks within a second of the last handled one are ignored
    if (now - this.lastClickTime > 1000L) {
      this.lastClickTime = now;
      // Tapping the region that is already checked does nothing, so the callback fires only when
      // the selection changes.
      if (!this.item.checked) {
        Iterator<RegionModel> iterator = this.adapter.items.iterator();

        while(iterator.hasNext()) {
          RegionModel region = iterator.next();
          region.checked = false;
        }

        this.item.checked = true;
        this.adapter.notifyDataSetChanged();
        this.adapter.listener.invoke(this.item);
      }
    }
  }

  /**
   * Only item and adapter are kept. lastClickTime starts at 0, so the first tap always passes the
   * time check.
   */
  public CityItemClickListener(long interval, RegionModel item, CityPickerAdapter adapter, CityPickerAdapter.CityViewHolder holder) {
    super();
    this.item = item;
    this.adapter = adapter;
  }

}
