/*
 * Shows one focusable card per section report, with the section title and a score line made of an
 * average attention label followed by the section's focus average, drawn larger and in the chart
 * orange. The label text and color are resolved once in the constructor and reused on every bind.
 * Each bind also attaches a SectionFocusListener that animates the card and forwards its position
 * to the focus callback given here.
 */
package app.report.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import com.google.android.material.card.MaterialCardView;

import app.report.model.SectionReportModel;

import java.util.List;

import tech.velvivan.jalrivia.full.R;

public final class SectionReportAdapter extends RecyclerView.Adapter<SectionReportAdapter.SectionReportViewHolder> {

    public final Context context;
    public final List<SectionReportModel> sectionReportList;
    /**
     * Applied to every card on each bind; since it is not final, a changed value reaches only rows
     * bound afterwards.
     */
    public int cardBackgroundColor;
    /**
     * Called by SectionFocusListener with the position of the card that gained focus.
     */
    public final Function1<Integer, Unit> onSectionFocusListener;

    public final String averageAttentionLabel;
    public final int chartColor;

    @SuppressWarnings("unchecked")
    public SectionReportAdapter(
        Context context,
        List<SectionReportModel> sectionReportList,
        int cardBackgroundColor,
        Function1<? super Integer, Unit> onSectionFocusListener
    ) {
        this.context = context;
        this.sectionReportList = sectionReportList;
        this.cardBackgroundColor = cardBackgroundColor;
        this.onSectionFocusListener = (Function1<Integer, Unit>) onSectionFocusListener;

        averageAttentionLabel = context.getString(R.string.report_average_attention);
        chartColor = ContextCompat.getColor(context, R.color.base_colorChartOrange);
    }

    @NonNull
    @Override
    public SectionReportViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.report_item_section_report, parent, false);
        return new SectionReportViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(@NonNull SectionReportViewHolder holder, int position) {
        SectionReportModel sectionReportModel = sectionReportList.get(position);
        // Set on every bind so a recycled card always carries the current value.
        holder.cardView.setCardBackgroundColor(cardBackgroundColor);
        holder.titleView.setText(sectionReportModel.sectionTitle);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        spannableStringBuilder.append(averageAttentionLabel);

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(chartColor);
        // Both offsets are taken before the score is appended, so both equal the label length and
        // both spans start at the first digit.
        int firstSpanStart = spannableStringBuilder.length();
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(2.29F);
        int secondSpanEnd = spannableStringBuilder.length();
        // Example: a label "Average " (8 chars) and an average of 75 give "Average 75"; both spans
        // cover 8 to 10, so only "75" is enlarged 2.29 times and colored.
        spannableStringBuilder.append(String.valueOf(sectionReportModel.sectionFocusAverage));
        spannableStringBuilder.setSpan(relativeSizeSpan, secondSpanEnd, spannableStringBuilder.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.setSpan(foregroundColorSpan, firstSpanStart, spannableStringBuilder.length(),
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.scoreView.setText(spannableStringBuilder);

        // A new listener per bind captures this holder and the position at bind time, replacing
        // whatever listener a recycled card had.
        holder.cardView.setOnFocusChangeListener(
            new SectionFocusListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return sectionReportList.size();
    }

    public static final class SectionReportViewHolder extends RecyclerView.ViewHolder {

        public final MaterialCardView cardView;
        public final TextView titleView;
        public final TextView scoreView;
        public final View borderView;

        public SectionReportViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.card_section);
            borderView = itemView.findViewById(R.id.view_round_border);
            titleView = itemView.findViewById(R.id.tv_title_item_section_report);
            scoreView = itemView.findViewById(R.id.tv_score_item_section_report);
        }
    }
}
