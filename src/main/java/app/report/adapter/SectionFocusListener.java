/*
 * Animates a section card when its focus changes. Gaining focus fades the border in, scales the
 * card to 110 percent and reports the bound position to the adapter's section focus callback.
 * Losing focus reverses both animations and makes no callback.
 */
package app.report.adapter;

import android.view.View;

public final class SectionFocusListener implements View.OnFocusChangeListener {
    public final SectionReportAdapter adapter;
    public final SectionReportAdapter.SectionReportViewHolder holder;
    public final int position;

    public SectionFocusListener(
        SectionReportAdapter adapter,
        SectionReportAdapter.SectionReportViewHolder holder,
        int position
    ) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            holder.borderView.animate().alpha(1.0F);
            holder.cardView.animate().scaleX(1.1F).scaleY(1.1F);
            adapter.onSectionFocusListener.invoke(position);
        } else {
            holder.borderView.animate().alpha(0.0F);
            holder.cardView.animate().scaleX(1.0F).scaleY(1.0F);
        }
    }
}
