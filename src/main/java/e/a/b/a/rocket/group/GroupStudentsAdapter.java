/*
 * Binds each StudentData to a grid card whose name color and background show the student's state.
 * Normal students get a style from focus bands set by the low and high thresholds. Disconnected,
 * uncontacted or low-battery students show an abnormal marker with their sn. The list is replaced
 * from outside, and the caller must notify the adapter of changes.
 */
package e.a.b.a.rocket.group;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.data.model.StudentData;

import java.util.List;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import tech.velvivan.jalrivia.full.R;

public final class GroupStudentsAdapter extends RecyclerView.Adapter<GroupStudentsAdapter.StudentViewHolder> {

    public final Context context;
    public final LayoutInflater inflater;

    /**
     * Replaced directly by the fragment's observer, which then dispatches a diff; assigning it
     * alone does not refresh the list.
     */
    public List<StudentData> students = (List) EmptyList.INSTANCE;

    public GroupStudentsAdapter(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getItemCount() {
        return this.students.size();
    }

    @NonNull
    @Override
    public StudentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching, because RecyclerView adds the view itself.
        View view = this.inflater.inflate(R.layout.course_group_rocket_students_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new StudentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final StudentViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        StudentData student = this.students.get(position);
        View v = holder.itemView;
        // White stays the name color for the white-card cases and for every abnormal student.
        int nameColor = Color.WHITE;
        int backgroundRes;
        // A student counts as normal only if connected, contacted and not low on battery, and then
        // the abnormal group is hidden with INVISIBLE so the card keeps its layout; any other
        // combination takes the abnormal branch below.
        if (student.isConnected && !student.isLowBattery && !student.isNotContacted) {
            kotlin.ranges.IntRange lowRange = b1.v.d.h(0, ViewUtils.getLowThreshold());
            Integer focusValue = student.focusValue;
            // Membership is tested inclusively against the range's first and last, and the low
            // band is checked first, so a value in both ranges takes the low style. A null focus
            // matches neither band.
            if (focusValue != null && lowRange.getFirst() <= focusValue && focusValue <= lowRange.getLast()) {
                nameColor = ContextCompat.getColor(v.getContext(), R.color.course_rocket_group_not_connect);
                backgroundRes = R.drawable.course_rocket_student_low_bg;
            } else {
                kotlin.ranges.IntRange middleRange = b1.v.d.h(ViewUtils.getLowThreshold(), ViewUtils.getHighThreshold());
                focusValue = student.focusValue;
                if (focusValue != null && middleRange.getFirst() <= focusValue && focusValue <= middleRange.getLast()) {
                    nameColor = ContextCompat.getColor(v.getContext(), R.color.course_rocket_group_not_contact);
                    backgroundRes = R.drawable.course_rocket_student_middle_bg;
                } else {
                    focusValue = student.focusValue;
                    // A null focus is read as 0 here. A value that missed both bands and is still
                    // below the high threshold gets the plain white card, so only values at or
                    // above the high threshold reach the high style.
                    if ((focusValue != null ? focusValue : 0) < ViewUtils.getHighThreshold()) {
                        backgroundRes = R.drawable.course_rocket_student_white_bg;
                    } else {
                        nameColor = ContextCompat.getColor(v.getContext(), R.color.base_colorWarningRed);
                        backgroundRes = R.drawable.course_rocket_student_height_bg;
                    }
                }
            }
            ((Group) v.findViewById(R.id.group_abnormal)).setVisibility(View.INVISIBLE);
        } else {
            ((Group) v.findViewById(R.id.group_abnormal)).setVisibility(View.VISIBLE);
            TextView snView = ((AppCompatTextView) v.findViewById(R.id.text_student_sn));
            Intrinsics.checkNotNullExpressionValue(snView, "text_student_sn");
            snView.setText(student.sn);
            int abnormalResId;
            int abnormalTextColor;
            // Not connected wins over not contacted, which wins over low battery, so only one
            // marker shows.
            if (!student.isConnected) {
                abnormalResId = R.drawable.course_img_student_not_connected;
                abnormalTextColor = R.color.course_rocket_group_not_connect;
            } else if (student.isNotContacted) {
                abnormalResId = R.drawable.course_img_student_not_contacted;
                abnormalTextColor = R.color.course_rocket_group_not_contact;
            } else if (student.isLowBattery) {
                abnormalResId = R.drawable.course_img_student_low_battery;
                abnormalTextColor = R.color.base_colorWarningRed;
            } else {
                abnormalResId = -1;
                abnormalTextColor = R.color.base_textColorPrimary;
            }
            v.<AppCompatImageView>findViewById(R.id.image_abnormal).setBackgroundResource(abnormalResId);
            v.<AppCompatTextView>findViewById(R.id.text_student_sn)
                    .setTextColor(ContextCompat.getColor(v.getContext(), abnormalTextColor));
            // Abnormal cards use the white background whatever the focus.
            backgroundRes = R.drawable.course_rocket_student_white_bg;
        }
        // Child views are found on every bind, since the holder keeps only the root.
        TextView nameView = (AppCompatTextView) v.findViewById(R.id.text_student_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "text_student_name");
        nameView.setText(student.name);
        ((AppCompatTextView) v.findViewById(R.id.text_student_name)).setTextColor(nameColor);
        ((AppCompatImageView) v.findViewById(R.id.image_background)).setBackgroundResource(backgroundRes);
    }

    public static final class StudentViewHolder extends RecyclerView.ViewHolder {
        public final View itemView;

        /**
         * Keeps the root view so onBindViewHolder can find child views on it.
         */
        public StudentViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "view");
            this.itemView = itemView;
        }
    }
}
