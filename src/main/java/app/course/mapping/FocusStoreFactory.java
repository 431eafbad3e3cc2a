/*
 * Builds a new AnimalMemoryViewModel on each invoke. Its CourseRepository comes from calling the a
 * method of the first argument, cast to a, with that class and two nulls. The second argument is
 * unused.
 */
package app.course.mapping;

import app.course.repository.CourseRepository;
import animal.memory.helper.AnimalMemoryViewModel;

import e1.b.c.p.a;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class FocusStoreFactory extends Lambda implements Function2 {
    public static final FocusStoreFactory instance = new FocusStoreFactory();

    @Override
    public Object invoke(Object $receiver, Object parameters) {
        a receiver = (a) $receiver;
        return new AnimalMemoryViewModel((CourseRepository) receiver.a(Reflection.getOrCreateKotlinClass(CourseRepository.class), null, null));
    }

    public FocusStoreFactory() {
        super(2);
    }
}
