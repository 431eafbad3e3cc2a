/*
 * Binds course models into grid cards inside a RecyclerView. Each card loads the banner with
 * Glide, shows the course name, lays out the course's tags in a nested list, and shows a badge
 * with the card's position and status. A tap goes through DebouncedClickListener, which reads
 * onItemClickListener from this adapter at tap time, so the callback can be set after binding. The
 * courses list is read on every bind and count, so any change to it needs a matching RecyclerView
 * notify call.
 */
package e.a.b.c0.n.grid;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.base.ViewUtils;
import app.course.model.OuterCourseModel;
import b1.m;
import b1.t.b.l;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.flexbox.FlexboxLayoutManager;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class CourseGridAdapter extends RecyclerView.Adapter {
    public final Context context;
    /**
     * Pixel radius converted from 8 dp once in the constructor. It rounds the banner and both
     * placeholder thumbnails.
     */
    public final float cornerRadius;
    public List<OuterCourseModel> courses;
    /**
     * While this is null, taps on cards do nothing beyond the debounce bookkeeping.
     */
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onItemClickListener;

    /**
     * Maps a course's completeStatus of 0, 1 or 2 to the badge's background color and label. Any
     * other status leaves the badge untouched.
     */
    public enum CourseProgress {
        UNCOMPLETED(0, R.color.promote_colorYellowBackground, R.string.promote_uncompleted),
        IN_PROGRESS(1, R.color.promote_colorGreenBackground, R.string.promote_in_progress),
        COMPLETED(2, R.color.promote_colorGrayBackground, R.string.promote_completed);
        
        public final int colorRes;
        public final int labelRes;
        public final int status;

        CourseProgress(int status, int colorRes, int labelRes) {
            this.status = status;
            this.colorRes = colorRes;
            this.labelRes = labelRes;
        }
    }

    /**
     * Looks up the card's four views once when the holder is created, so binds do not repeat
     * findViewById.
     */
    public static final class CourseGridViewHolder extends RecyclerView.ViewHolder {
        public final ImageView banner;
        public final RecyclerView flowLabels;
        public final TextView progressIndex;
        public final TextView title;

        public CourseGridViewHolder(View view) {
            super(view);
            AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.iv_banner_item_course_grid);
            this.banner = appCompatImageView;
            AppCompatTextView appCompatTextView = (AppCompatTextView) view.findViewById(R.id.tv_title_item_course_grid);
            this.title = appCompatTextView;
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.flow_label_item_course_grid);
            this.flowLabels = recyclerView;
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) view.findViewById(R.id.tv_index_progress);
            this.progressIndex = appCompatTextView2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CourseGridViewHolder courseGridViewHolder = (CourseGridViewHolder) viewHolder;
        OuterCourseModel outerCourseModel = this.courses.get(position);
        RequestBuilder<Drawable> bannerRequest = Glide.with(courseGridViewHolder.itemView).load(outerCourseModel.banner);
        RequestOptions options = new RequestOptions();
        options = options.error(R.drawable.base_ic_load_error);
        // CenterCrop runs before the rounding, so the corners are cut from the cropped image. Only
        // the top-left and top-right corners are rounded; the bottom two get 0.
        options = options.transform(new CenterCrop(), new GranularRoundedCorners(this.cornerRadius, this.cornerRadius, 0.0f, 0.0f));
        RequestBuilder<Drawable> request = bannerRequest.apply(options);
        // Rounded thumbnails for the placeholder and error states
        int radius = (int) this.cornerRadius;
        request = request.thumbnail(ViewUtils.createRoundThumbnail(this.context, R.drawable.base_ic_load_placeholder, radius));
        request = request.error(ViewUtils.createRoundThumbnail(this.context, R.drawable.base_ic_load_error, radius));
        request.into(courseGridViewHolder.banner);
        courseGridViewHolder.title.setText(outerCourseModel.courseName);
        View view = courseGridViewHolder.itemView;
        // A new listener is made on every bind, so the one-second debounce restarts whenever the
        // card is rebound.
        view.setOnClickListener(new DebouncedClickListener(1000L, this, position));
        // Each bind sets a new layout manager and label adapter, replacing whatever the recycled
        // holder showed before. The flexbox arguments lay the labels out in rows that wrap.
        courseGridViewHolder.flowLabels.setLayoutManager(new FlexboxLayoutManager(this.context, 0, 1));
        courseGridViewHolder.flowLabels.setAdapter(new LabelAdapter(this.context, outerCourseModel.tags));
        // Find the progress state matching the course's completion status
        CourseProgress[] values = CourseProgress.values();
        int index = 0;
        while (true) {
            // 3 is the number of CourseProgress values; running past them marks no match with -1.
            if (index >= 3) {
                index = -1;
                break;
            } else if (values[index].status == outerCourseModel.completeStatus) {
                break;
            } else {
                index++;
            }
        }
        CourseProgress courseProgress = index != -1 ? values[index] : null;
        // With no match, the badge keeps whatever text and tint the recycled view had last.
        if (courseProgress != null) {
            TextView textView = courseGridViewHolder.progressIndex;
            // For example, the third of 10 courses with status 1 shows "3/10" and a middle dot,
            // followed by the in-progress label.
            textView.setText(position + 1 + "/" + getItemCount() + "\u00b7" + this.context.getString(courseProgress.labelRes));
            // Tints the existing background with the status color instead of replacing it, so the
            // badge keeps its own drawable shape.
            textView.setBackgroundTintList(ColorStateList.valueOf(x0.h.c.a.b(this.context, courseProgress.colorRes)));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.promote_item_course_grid, viewGroup, false);
        return new CourseGridViewHolder(inflate);
    }

    public CourseGridAdapter(Context context, List<OuterCourseModel> courses) {
        this.context = context;
        this.courses = courses;
        this.cornerRadius = ViewUtils.dpToPxFloat(8.0f);
    }

    @Override
    public int getItemCount() {
        return this.courses.size();
    }
}
