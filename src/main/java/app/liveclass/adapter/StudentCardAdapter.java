/*
 * Renders live-class student cards, each with a front and a back layout. A card shows the 1-based
 * seat number, the name and the serial number, tints its front by connection state, and toggles
 * icons for the not-contacted, low-battery and translucent-headband states. StudentListObserver
 * replaces the students list from outside and then calls notifyDataSetChanged, so binding reads
 * whatever list is current. Long presses on either layout go to an ItemLongClickListener, which
 * receives the index, the item, the adapter and the holder.
 */
package app.liveclass.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.teaching.model.LiveStudentData;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import tech.velvivan.jalrivia.full.R;

import unnamed.ItemLongClickListener;

public final class StudentCardAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final int connectedColor;
    public final int frontColor;
    /**
     * Created once from the context in the constructor and reused for every row in
     * onCreateViewHolder.
     */
    public final LayoutInflater inflater;
    public final Function2<Integer, String, Unit> longClickListener;
    public List<LiveStudentData> students;

    public static final class StudentCardViewHolder extends RecyclerView.ViewHolder {
        public final ViewGroup backLayout;
        public final ViewGroup frontLayout;
        public final ImageView lowBatteryIcon;
        public final TextView nameView;
        public final TextView numberView;
        public final ImageView notContactedIcon;
        public final TextView serialNumberView;
        public final ImageView translucentHeadbandIcon;

        /**
         * Looks up the card's views once. Each cast fixes the view type that its layout id must
         * have, and an id missing from the layout leaves a null field that fails at bind time.
         */
        public StudentCardViewHolder(final View view) {
            super(view);
            final AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.text_no);
            this.numberView = appCompatTextView;
            final AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.text_name);
            this.nameView = appCompatTextView2;
            final AppCompatTextView appCompatTextView3 = (AppCompatTextView) view.findViewById(R.id.text_sn);
            this.serialNumberView = appCompatTextView3;
            final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.layout_front);
            this.frontLayout = frameLayout;
            final ConstraintLayout constraintLayout = (ConstraintLayout) view.findViewById(R.id.layout_back);
            this.backLayout = constraintLayout;
            final AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.img_not_contacted);
            this.notContactedIcon = appCompatImageView;
            final AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.img_low_battery);
            this.lowBatteryIcon = appCompatImageView2;
            final AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(R.id.iv_translucent_headband);
            this.translucentHeadbandIcon = appCompatImageView3;
        }
    }

    public StudentCardAdapter(final Context context, final List<LiveStudentData> list, final Function2<? super Integer, ? super String, Unit> listener, final int defaultsMask) {
        super();
        this.context = context;
        this.students = list;
        // The passed listener is kept as the long-click callback
        this.longClickListener = (Function2<Integer, String, Unit>) listener;
        this.inflater = LayoutInflater.from(context);
        // Both tints are resolved once here. A card uses connectedColor when its student is
        // connected and frontColor otherwise.
        this.frontColor = ContextCompat.getColor(context, R.color.liveclass_student_front_color);
        this.connectedColor = ContextCompat.getColor(context, R.color.liveclass_connected_front_color);
    }

    @Override
    public int getItemCount() {
        return this.students.size();
    }

    @Override
    public long getItemId(final int index) {
        // Ids follow positions, not students, so an id names a slot in the list rather than a
        // particular student.
        return (long) index;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {
        final StudentCardViewHolder studentCardViewHolder = (StudentCardViewHolder) holder;
        final LiveStudentData liveStudentData = this.students.get(index);
        // The number is the position plus one, so the item at position 0 shows as student 1
        // through the format string.
        studentCardViewHolder.numberView.setText(this.context.getString(R.string.liveclass_normal_class_student_no, Integer.valueOf(index + 1)));
        studentCardViewHolder.nameView.setText(liveStudentData.name);
        studentCardViewHolder.nameView.setEnabled(liveStudentData.connected);
        studentCardViewHolder.serialNumberView.setText(liveStudentData.serialNumber);
        // The tint and each icon's visibility are set both ways on every bind, because a recycled
        // holder keeps the state left by its previous student.
        studentCardViewHolder.frontLayout.setBackgroundTintList(ColorStateList.valueOf(liveStudentData.connected ? this.connectedColor : this.frontColor));
        // Shown for a connected headband that has not been contacted yet
        studentCardViewHolder.notContactedIcon.setVisibility(liveStudentData.connected && !liveStudentData.contacted ? 0 : 8);
        // The values 0 and 8 are View.VISIBLE and View.GONE, so a hidden icon takes no space in
        // the card.
        studentCardViewHolder.lowBatteryIcon.setVisibility(liveStudentData.isLowPower ? 0 : 8);
        // Shown for a headband that has a serial number but is not connected
        studentCardViewHolder.translucentHeadbandIcon.setVisibility(b1.y.f.l(liveStudentData.serialNumber) || liveStudentData.connected ? 8 : 0);
        // Fresh listeners are set on each bind so that they capture this index and this item. The
        // first argument, 0 for the front and 1 for the back, is the only difference between the
        // two.
        studentCardViewHolder.frontLayout.setOnLongClickListener(new ItemLongClickListener(0, index, liveStudentData, this, studentCardViewHolder));
        studentCardViewHolder.backLayout.setOnLongClickListener(new ItemLongClickListener(1, index, liveStudentData, this, studentCardViewHolder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, int n) {
        // attachToRoot is false because RecyclerView attaches each card itself; the parent is
        // passed only for its layout params.
        final View inflate = this.inflater.inflate(R.layout.liveclass_layout_students_item, viewGroup, false);
        return new StudentCardViewHolder(inflate);
    }
}
