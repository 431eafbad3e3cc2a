/*
 * Handles a chosen start and end of a date range for the normal class data screen. It closes the
 * picker dialog, writes the range into the filter field and pushes it to the search view model.
 * When the model reports a change, it resets the result list as well.
 */
package focusdata.ui.fragments;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.focusdata.promote.viewmodel.ClassSearchViewModel;

import com.google.android.material.textfield.TextInputEditText;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tech.velvivan.jalrivia.focusdata.ui.fragments.NormalClassDataFragment;
import tech.velvivan.jalrivia.full.R;

public final class DateRangeSelectedHandler extends Lambda implements Function2 {

    public final NormalClassDataFragment $this_activateDateRangePicker;


    @Override
    public Object invoke(Object o, Object o1)  {
        // Both ends arrive boxed and are used as epoch milliseconds, which SimpleDateFormat
        // formats as calendar dates.
        long start = ((Number) o).longValue();
        long end = ((Number) o1).longValue();
        x0.b.c.p dialog = $this_activateDateRangePicker.pairDatePickerDialog;
        dialog.dismiss();
        // A fixed English locale keeps the yyyy/MM/dd digits the same on any device. The field
        // shows the two formatted ends joined by a single hyphen.
        SimpleDateFormat dateFormatter = new SimpleDateFormat("yyyy/MM/dd", Locale.ENGLISH);
        ((TextInputEditText)$this_activateDateRangePicker.findViewCached(R.id.edit_filter_time))
                .setText(dateFormatter.format(start) + "-" +
                        dateFormatter.format(end));
        ClassSearchViewModel viewModel = $this_activateDateRangePicker.getViewModel();
        boolean updated = ClassSearchViewModel.updateParams(viewModel, null, start, end, false, 9);
        // On a new range, jump back to the top and clear the current list.
        if (updated) {
            ((RecyclerView)$this_activateDateRangePicker.findViewCached(R.id.list_normal_class_data))
                    .scrollToPosition(0);
            x0.t.j adapter = $this_activateDateRangePicker.adapter;
            adapter.p(null);
        }
        return Unit.INSTANCE;
    }

    public DateRangeSelectedHandler(NormalClassDataFragment fragment) {
        super(2);
        this.$this_activateDateRangePicker = fragment;
    }
}
