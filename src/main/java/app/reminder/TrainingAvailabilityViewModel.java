/*
 * Answers whether training is available by returning the repository's isGroup() result as it is,
 * asking again on every call.
 */
package app.reminder;

import b1.t.c.j;

import app.course.repository.CourseRepository;

import x0.n.r0;

public final class TrainingAvailabilityViewModel extends r0 {

    public final CourseRepository repository;

    public final boolean isAvailable() { return this.repository.isGroup(); }

    public TrainingAvailabilityViewModel(CourseRepository repository) {
        super();
        j.e(repository, "repository");
        this.repository = repository;
    }
}
