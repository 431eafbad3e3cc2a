/*
 * Two-argument factory that constructs a TrainingAvailabilityViewModel on every call, passing the
 * CourseRepository resolved from the given scope; no instance is reused, so each request receives
 * its own view model.
 */
package app.course.mapping;

import app.reminder.TrainingAvailabilityViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseStatusSource extends b1.t.c.k implements b1.t.b.p {
    public static final CourseStatusSource INSTANCE = new CourseStatusSource();

    public CourseStatusSource() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new TrainingAvailabilityViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
