/*
 * Maps a list of LiveStudentData to an AttentionDistribution by walking it once and putting each
 * student into one of four counters, judged against the focus thresholds in ViewUtils.
 */
package app.liveclass.viewmodels;

import app.base.ViewUtils;
import app.teaching.model.AttentionDistribution;
import app.teaching.model.LiveStudentData;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/** Counts the students without a focus value and those at a high, medium or low focus level. */
public final class AttentionCounter<I, O> implements x0.c.a.c.a {
    public final DistributionViewModel viewModel;

    public AttentionCounter(DistributionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object a(Object input) {
        List students = (List) input;
        Objects.requireNonNull(this.viewModel);
        // A new distribution per call keeps one list's counts out of the next; an empty list
        // returns it as constructed.
        AttentionDistribution distribution = new AttentionDistribution(0, 0, 0, 0, 15);

        Iterator iterator = students.iterator();

        while (iterator.hasNext()) {
            LiveStudentData student = (LiveStudentData) iterator.next();
            // Order of checks matters: null is tested before any comparison, a value equal to the
            // high threshold counts as high, and one equal to the medium threshold counts as
            // medium.
            if (student.focusValue == null) {
                ++distribution.failureNumber;
            } else if (student.focusValue >= ViewUtils.highThreshold()) {
                ++distribution.highNumber;
            } else if (student.focusValue >= ViewUtils.mediumThreshold()) {
                ++distribution.mediumNumber;
            } else {
                ++distribution.lowNumber;
            }
        }

        return distribution;
    }
}
