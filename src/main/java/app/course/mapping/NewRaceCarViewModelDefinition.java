package app.course.mapping;

import app.course.newrace.car.NewRaceCarViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

/** Yields a new NewRaceCarViewModel (the new race's cars, distances and coins) over the CourseRepository from the scope. */
public final class NewRaceCarViewModelDefinition extends b1.t.c.k implements b1.t.b.p {
    public static final NewRaceCarViewModelDefinition INSTANCE = new NewRaceCarViewModelDefinition();

    public NewRaceCarViewModelDefinition() {
        super(2);
    }

    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        return new NewRaceCarViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
