/*
 * Supplies the font metrics of a progress bar's text paint on each call to a, read from that paint
 * at the moment of the call.
 */
package app.image.view;

import tech.velvivan.base.widget.BaseAssessmentProgressBar;

public final class FontMetricsProvider extends b1.t.c.k implements b1.t.b.a
{
    public final BaseAssessmentProgressBar progressBar;

    public FontMetricsProvider(BaseAssessmentProgressBar bar)
    {
        super(0);
        this.progressBar = bar;
    }

    @Override
    public Object a()
    {
        return progressBar.textPaint.getFontMetrics();
    }
}
