/*
 * Creates a fresh RepositoryViewModel on every invoke call. The CourseRepository comes from the a
 * method of the first argument, which is cast to a and called with that class and two nulls. The
 * second argument goes unused, and any other receiver type fails the cast.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import hybrid.web.RepositoryViewModel;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ChartDataFactory extends Lambda implements Function2 {
    public static final ChartDataFactory instance = new ChartDataFactory();

    @Override
    public Object invoke(Object $receiver, Object parameters) {
        a receiver = (a) $receiver;
        return new RepositoryViewModel((CourseRepository) receiver.a(Reflection.getOrCreateKotlinClass(CourseRepository.class), null, null));
    }

    public ChartDataFactory() {
        super(2);
    }
}
