/*
 * Lists class records, each with a title, a date and a button that opens the record. h fills a row
 * from the item at its position, or clears the row when that item is null, and i inflates rows.
 * diffCallback matches records by classSeq and compares their title and time. Button taps go
 * through ClassDataClickListener, which throttles them and hands the record to onItemClick.
 */
package app.focusdata.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.NormalClassDataModel;

import b1.Unit;
import b1.t.b.Function1;
import b1.t.c.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Locale;

import tech.velvivan.jalrivia.full.R;

import x0.u.c.n;

public final class ClassDataAdapter extends x0.t.j {

    public final Context context;
    public final Function1<NormalClassDataModel, Unit> onItemClick;

    @Override
    public void h(RecyclerView.ViewHolder viewHolder, final int position) {
        ClassDataViewHolder holder = (ClassDataViewHolder) viewHolder;
        // A null item leaves the row blank with no click listener, so a recycled row cannot show
        // or open the record it held before.
        final NormalClassDataModel item = (NormalClassDataModel) o(position);
        if (item != null) {
            holder.titleView.setText(item.title);
            // The pattern gives a four-digit year, two-digit month and two-digit day joined by
            // hyphens, in the device's default locale. A new formatter is made on each bind.
            holder.timeView.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(item.time));

            // A new listener is made on each bind, so its click time starts at zero for the row's
            // new record.
            holder.lookButton.setOnClickListener(new ClassDataClickListener(1000L,
                    item, this, holder));
        } else {
            holder.titleView.setText(null);
            holder.timeView.setText(null);
            holder.lookButton.setOnClickListener(null);
        }
    }

    @Override
    public RecyclerView.ViewHolder i(ViewGroup parent, int viewType) {
        Intrinsics.e(parent, "parent");

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.focusdata_item_normal_class_data, parent, false);
        Intrinsics.d(itemView, "itemView");
        return new ClassDataViewHolder(itemView);
    }

    public ClassDataAdapter(Context context,
                            Function1<? super NormalClassDataModel, Unit> listener) {
        // diffCallback is a static field set when the class loads, so it already exists when the
        // constructor passes it up.
        super(diffCallback);
        Intrinsics.e(context, "context");
        Intrinsics.e(listener, "listener");

        this.context = context;
        // Called with the tapped row's record.
        this.onItemClick = (Function1<NormalClassDataModel, Unit>) listener;
    }

    /**
     * 辅助类
     */
    public static final class ClassDataViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView timeView;
        public final Button lookButton;

        public ClassDataViewHolder(View itemView) {
            super(itemView);

            View view = itemView.findViewById(R.id.tv_title);
            Intrinsics.b(view, "findViewById(id)");
            this.titleView = (TextView) view;

            view = itemView.findViewById(R.id.tv_time);
            Intrinsics.b(view, "findViewById(id)");
            this.timeView = (TextView) view;

            view = itemView.findViewById(R.id.btn_look_item_data);
            Intrinsics.b(view, "findViewById(id)");
            this.lookButton = (Button) view;
        }
    }

    /**
     * Shared by all instances and holds no state of its own.
     */
    public static final n.d diffCallback = 
        new n.d<NormalClassDataModel>() {

        @Override
        public boolean a(NormalClassDataModel oldItem, NormalClassDataModel newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            return Intrinsics.a(oldItem.title, newItem.title) && Intrinsics.a(oldItem.time, newItem.time);
        }

        @Override
        public boolean b(NormalClassDataModel oldItem, NormalClassDataModel newItem) {
            Intrinsics.e(oldItem, "oldItem");
            Intrinsics.e(newItem, "newItem");
            return oldItem.classSeq == newItem.classSeq;
        }
    };
}
