/*
 * Holds the course repository and an attention value holder, and builds a TreeLayout from the
 * repository's difficulty level.
 */
package app.attention.state;

import app.course.repository.CourseRepository;
import x0.n.e0;
import x0.n.r0;

public final class AttentionViewModel extends r0 {
    public final CourseRepository repository;
    public final e0<Double> attentionLiveData;

    public final TreeLayout createSummary() {
        // The level is read on every call, so a later change in the repository shows in the next
        // summary.
        return new TreeLayout(this.repository.getDifficultyLevel().level);
    }

    public AttentionViewModel(CourseRepository repository) {
        super();
        this.repository = repository;
        this.attentionLiveData = new e0<>();
    }
}
