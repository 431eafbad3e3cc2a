package app.course.mapping;

import app.poem.detail.viewmodel.PoemZenrinexViewModel;
import app.course.repository.CourseRepository;

import e1.b.c.p.a;

public final class CourseCacheStore extends b1.t.c.k implements b1.t.b.p {
    public static final CourseCacheStore INSTANCE = new CourseCacheStore();

    public CourseCacheStore() {
        super(2);
    }

    /**
     * Each call builds a new PoemZenrinexViewModel over the CourseRepository from the scope. No
     * view model is cached on INSTANCE.
     */
    @Override
    public Object g(Object scope, Object parameters) {
        a receiver = (a) scope;
        e1.b.c.m.a parametersHolder = (e1.b.c.m.a) parameters;
        b1.t.c.j.e(receiver, "$receiver");
        b1.t.c.j.e(parametersHolder, "it");
        return new PoemZenrinexViewModel((CourseRepository) receiver.a(b1.t.c.u.a(CourseRepository.class), null, null));
    }
}
